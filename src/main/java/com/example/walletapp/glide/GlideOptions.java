package com.example.walletapp.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests stores: GlideRequests.setRequestOptions copies plain
 * RequestOptions into a new GlideOptions through the inherited apply(), which returns this same
 * object, so the stored options keep this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
