/*
 * Empty AppGlideModule subclass that adds no Glide options of its own.
 */
package com.cyrotor.chengduteam.base.ui;

import com.bumptech.glide.module.AppGlideModule;

public class GlideConfiguration extends AppGlideModule {
}
