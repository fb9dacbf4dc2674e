/*
 * Builds the page that each subclass shows: onCreateView inflates the plain layout, keeps its text
 * view in tv_plain, and fills it with the subclass's title() followed by PlainActivity.describe of
 * the fragment's arguments.
 */
package com.talretix.onehourparents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.activity.PlainActivity;

/** Plain page shared by the TARGET fragments: their title and arguments as text. */
public abstract class PlainFragment extends BaseFragment {
    protected TextView tv_plain;

    protected abstract String title();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_plain, container, false);
        tv_plain = (TextView) view.findViewById(R.id.tv_plain);
        // trim removes leading and trailing whitespace, so an empty or blank description leaves
        // only the title, with no trailing newline.
        tv_plain.setText((title() + "\n" + PlainActivity.describe(getArguments())).trim());
        return view;
    }
}
