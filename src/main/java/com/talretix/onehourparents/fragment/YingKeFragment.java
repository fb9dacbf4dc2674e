package com.talretix.onehourparents.fragment;

/** The home page "影课". */
public class YingKeFragment extends PlainFragment {
    @Override
    protected String title() {
        return "影课";
    }
}
