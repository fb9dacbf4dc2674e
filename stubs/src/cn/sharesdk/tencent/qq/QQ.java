// Stand-in for ShareSDK 2.x's QQ platform (not served by any registry); see Platform for its settings.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
