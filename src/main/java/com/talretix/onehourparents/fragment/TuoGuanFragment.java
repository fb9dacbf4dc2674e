package com.talretix.onehourparents.fragment;

/** The home page "托管". */
public class TuoGuanFragment extends PlainFragment {
    @Override
    protected String title() {
        return "托管";
    }
}
