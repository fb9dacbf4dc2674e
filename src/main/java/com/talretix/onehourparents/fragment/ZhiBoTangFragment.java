package com.talretix.onehourparents.fragment;

/** The home page "直播课". */
public class ZhiBoTangFragment extends PlainFragment {
    @Override
    protected String title() {
        return "直播课";
    }
}
