package com.talretix.onehourparents.fragment;

/** The home page "面授课". */
public class MianShouKeFragment extends PlainFragment {
    @Override
    protected String title() {
        return "面授课";
    }
}
