package com.talretix.onehourparents.fragment;

/** The home page "学习资源". */
public class XueXiZiYuanFragment extends PlainFragment {
    @Override
    protected String title() {
        return "学习资源";
    }
}
