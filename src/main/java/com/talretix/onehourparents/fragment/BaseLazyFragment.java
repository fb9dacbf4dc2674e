package com.talretix.onehourparents.fragment;

// A fragment that loads its data the first time it is both built and shown to the user.
public abstract class BaseLazyFragment extends BaseFragment {
    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean isFirstData;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isFirstData = false;
    }

    @Override
    public BaseFragment reset() {
        isFirstData = false;
        return this;
    }

    public abstract void loadData();
}
