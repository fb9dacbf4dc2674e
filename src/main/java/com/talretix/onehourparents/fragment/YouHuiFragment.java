package com.talretix.onehourparents.fragment;

/** The home page "优惠". */
public class YouHuiFragment extends PlainFragment {
    @Override
    protected String title() {
        return "优惠";
    }
}
