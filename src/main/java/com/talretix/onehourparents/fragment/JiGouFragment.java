package com.talretix.onehourparents.fragment;

/** The home page "机构". */
public class JiGouFragment extends PlainFragment {
    @Override
    protected String title() {
        return "机构";
    }
}
