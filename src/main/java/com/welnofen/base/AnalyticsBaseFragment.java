/*
 * Subclasses name their layout through getRootLayoutId. onCreateView inflates that layout and
 * binds the subclass's annotated views to it with ButterKnife.
 */
package com.welnofen.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/** Base of the Java screens' fragments: the view is the layout the subclass names. */
public abstract class AnalyticsBaseFragment extends Fragment {

    public abstract int getRootLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself; passing true would make that add fail.
        View view = inflater.inflate(getRootLayoutId(), container, false);
        // Bound right after inflation, so the annotated fields point into this view and are valid
        // only from here on.
        ButterKnife.bind(this, view);
        return view;
    }
}
