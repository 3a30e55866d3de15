// Stands in for BottomNavigationViewEx (com.yh.bottomnavigationex; not on Maven Central) over
// material's BottomNavigationView: the item views, label/translation switches and a position-based
// menu listener (used when no OnItemSelectedListener is set on the view itself).
package com.yh.bottomnavigationex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.List;

import app.menu.OnNavigationItemListener;

public class BottomNavigationViewEx extends BottomNavigationView {
    private NavigationBarView.OnItemSelectedListener selectedListener;
    private NavigationBarView.OnItemReselectedListener reselectedListener;
    private OnNavigationItemListener menuListener;
    private boolean animationEnabled = true;

    public BottomNavigationViewEx(@NonNull Context context) {
        this(context, null);
    }

    public BottomNavigationViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setOnItemSelectedListener(item -> {
            if (selectedListener != null) {
                return selectedListener.onNavigationItemSelected(item);
            }
            return menuListener == null || menuListener.onNavigationItemSelected(positionOf(item), item, false);
        });
        super.setOnItemReselectedListener(item -> {
            if (reselectedListener != null) {
                reselectedListener.onNavigationItemReselected(item);
            } else if (menuListener != null) {
                menuListener.onNavigationItemSelected(positionOf(item), item, true);
            }
        });
    }

    /** The material view doing the work: this view itself. */
    public BottomNavigationView getRealView() {
        return this;
    }

    @Override
    public void setOnItemSelectedListener(@Nullable NavigationBarView.OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public void setOnItemReselectedListener(@Nullable NavigationBarView.OnItemReselectedListener listener) {
        reselectedListener = listener;
    }

    public void setMenuListener(OnNavigationItemListener listener) {
        menuListener = listener;
    }

    public BottomNavigationItemView[] getAllBNItemView() {
        List<BottomNavigationItemView> views = new ArrayList<>();
        collect(this, views);
        return views.toArray(new BottomNavigationItemView[0]);
    }

    private static void collect(View view, List<BottomNavigationItemView> out) {
        if (view instanceof BottomNavigationItemView) {
            out.add((BottomNavigationItemView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public BottomNavigationViewEx enableLabelVisibility(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_LABELED : LABEL_VISIBILITY_UNLABELED);
        return this;
    }

    public BottomNavigationViewEx enableAnimation(boolean enable) {
        animationEnabled = enable;
        if (!enable) {
            setItemHorizontalTranslationEnabled(false);
        }
        return this;
    }

    public BottomNavigationViewEx enableItemHorizontalTranslation(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    private int positionOf(MenuItem item) {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i) == item) {
                return i;
            }
        }
        return -1;
    }
}
