/*
 * Wraps one EMNotifierEvent, given to the constructor, in a public field.
 */
package com.talretix.beibei.event;

import com.easemob.EMNotifierEvent;

public class RefreshPointEvent{
    public EMNotifierEvent emNotifierEvent;

    public RefreshPointEvent(EMNotifierEvent emNotifierEvent){
        this.emNotifierEvent = emNotifierEvent;
    }

}
