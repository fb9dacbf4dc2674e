// Stand-in for the Baidu location SDK's LocationClientOption (not served by any registry): the stand-in's fix ignores it.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setAddrType(String addrType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }
}
