/*
 * Holds typed references to the browser screen's views: a tab layout and view pager, three inner
 * constraint containers, a search view, a web view, and two included sub-layouts exposed as their
 * own binding objects. bind resolves each child by ID in field order. For the two included
 * layouts, it finds the included root view and hands it to that layout's own bind, so the returned
 * holder nests two further holders. A missing view stops binding with an exception naming its ID.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.walletapp.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout browserTabLayout;

  @NonNull
  public final ViewPager browserViewPager;

  @NonNull
  public final ConstraintLayout cLayoutBars;

  @NonNull
  public final ConstraintLayout cLayoutForTabs;

  @NonNull
  public final ConstraintLayout cLayoutForWebView;

  @NonNull
  public final SearchView searchView;

  /**
   * Unlike most fields, this holds another binding object rather than a view, for the included
   * toolbar layout; its children are reached through it.
   */
  @NonNull
  public final WebViewToolbarBinding webCustomToolBar;

  @NonNull
  public final WebViewForwardAndBackBtnBarBinding webForwardBackBar;

  @NonNull
  public final WebView webViewBrowser;

  private FragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout browserTabLayout, @NonNull ViewPager browserViewPager,
      @NonNull ConstraintLayout cLayoutBars, @NonNull ConstraintLayout cLayoutForTabs,
      @NonNull ConstraintLayout cLayoutForWebView, @NonNull SearchView searchView,
      @NonNull WebViewToolbarBinding webCustomToolBar,
      @NonNull WebViewForwardAndBackBtnBarBinding webForwardBackBar,
      @NonNull WebView webViewBrowser) {
    this.rootView = rootView;
    this.browserTabLayout = browserTabLayout;
    this.browserViewPager = browserViewPager;
    this.cLayoutBars = cLayoutBars;
    this.cLayoutForTabs = cLayoutForTabs;
    this.cLayoutForWebView = cLayoutForWebView;
    this.searchView = searchView;
    this.webCustomToolBar = webCustomToolBar;
    this.webForwardBackBar = webForwardBackBar;
    this.webViewBrowser = webViewBrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in field order. A null from any of them, including the two include
    // roots, jumps to the exception below with id still set to that lookup's ID.
    missingId: {
      id = R.id.browserTabLayout;
      TabLayout browserTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserTabLayout == null) {
        break missingId;
      }

      id = R.id.browserViewPager;
      ViewPager browserViewPager = ViewBindings.findChildViewById(rootView, id);
      if (browserViewPager == null) {
        break missingId;
      }

      id = R.id.cLayoutBars;
      ConstraintLayout cLayoutBars = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutBars == null) {
        break missingId;
      }

      id = R.id.cLayoutForTabs;
      ConstraintLayout cLayoutForTabs = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutForTabs == null) {
        break missingId;
      }

      id = R.id.cLayoutForWebView;
      ConstraintLayout cLayoutForWebView = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutForWebView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.webCustomToolBar;
      View webCustomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (webCustomToolBar == null) {
        break missingId;
      }
      // The included root is passed to the sub-layout's own bind. Any exception thrown there
      // propagates straight out of this method instead of going through the missing-ID path below.
      WebViewToolbarBinding binding_webCustomToolBar = WebViewToolbarBinding.bind(webCustomToolBar);

      id = R.id.webForwardBackBar;
      View webForwardBackBar = ViewBindings.findChildViewById(rootView, id);
      if (webForwardBackBar == null) {
        break missingId;
      }
      // The web view is looked up only after this line, so a missing webViewBrowser is reported
      // only after both nested bindings have been built.
      WebViewForwardAndBackBtnBarBinding binding_webForwardBackBar = WebViewForwardAndBackBtnBarBinding.bind(webForwardBackBar);

      id = R.id.webViewBrowser;
      WebView webViewBrowser = ViewBindings.findChildViewById(rootView, id);
      if (webViewBrowser == null) {
        break missingId;
      }

      // Stores the nested binding objects rather than the raw include root views found above. The
      // root must be a ConstraintLayout for this cast to succeed.
      return new FragmentBrowserBinding((ConstraintLayout) rootView, browserTabLayout,
          browserViewPager, cLayoutBars, cLayoutForTabs, cLayoutForWebView, searchView,
          binding_webCustomToolBar, binding_webForwardBackBar, webViewBrowser);
    }
    // Example: if browserTabLayout and browserViewPager are found but cLayoutBars is not, id is
    // R.id.cLayoutBars and the message names that ID. The later views, including the web view, are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
