/*
 * Binds the home layout, whose root is a DrawerLayout holding bottom navigation, a NavigationView,
 * a ViewPager2 and two included sub-layouts. inflate builds the tree from R.layout.activity_home
 * and passes it to bind, which looks up the views in order and wraps each included sub-layout in
 * its own binding. The constructor runs only after every lookup succeeds; the first missing id
 * ends bind with a NullPointerException that names it.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.walletapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    /**
     * Holds a nested binding rather than a View, so drawer content is reached as
     * customNavDrawer.someField and its root view through customNavDrawer.getRoot().
     */
    @NonNull
    public final CustomNavigationDrawerBinding customNavDrawer;

    /**
     * Same object as rootView: bind casts the root itself rather than searching for it, so
     * getRoot() and drawerLayout return the same view.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final CustomToolbarHomeBinding mHomeToolbar;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityHomeBinding(@NonNull DrawerLayout rootView,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull CustomNavigationDrawerBinding customNavDrawer, @NonNull DrawerLayout drawerLayout,
            @NonNull CustomToolbarHomeBinding mHomeToolbar, @NonNull NavigationView navigationView,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.customNavDrawer = customNavDrawer;
        this.drawerLayout = drawerLayout;
        this.mHomeToolbar = mHomeToolbar;
        this.navigationView = navigationView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value the new root; with attachToParent true, the addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.customNavDrawer;
            // An included layout is first found as a plain View, because only its root carries
            // this id; typed access to its contents comes from the nested bind on the next line.
            View customNavDrawer = ViewBindings.findChildViewById(rootView, id);
            if (customNavDrawer == null) {
                break missingId;
            }
            // The nested binding is built before the later lookups, so anything it throws happens
            // before navigation_view or viewPager are checked.
            CustomNavigationDrawerBinding binding_customNavDrawer = CustomNavigationDrawerBinding.bind(customNavDrawer);

            // No lookup or null check here: findChildViewById searches the root's children, so the
            // root is taken by cast, and a root of another type throws ClassCastException at this
            // point.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.mHomeToolbar;
            View mHomeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mHomeToolbar == null) {
                break missingId;
            }
            // Same pattern as customNavDrawer; the raw view is dropped and only the
            // CustomToolbarHomeBinding is kept in mHomeToolbar.
            CustomToolbarHomeBinding binding_mHomeToolbar = CustomToolbarHomeBinding.bind(mHomeToolbar);

            id = R.id.navigation_view;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, so both it and drawerLayout refer
            // to the same DrawerLayout.
            return new ActivityHomeBinding((DrawerLayout) rootView, bottomNavigation, binding_customNavDrawer,
                    drawerLayout, binding_mHomeToolbar, navigationView, viewPager);
        }
        // For example, if R.id.viewPager is absent, every earlier lookup and both nested binds
        // have already run, id holds R.id.viewPager, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
