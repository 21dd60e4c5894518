/*
 * Loads an image into an ImageView through Glide, with a placeholder and an error drawable. Each
 * overload builds RequestOptions and applies them to a request bound to the given Context. Some
 * overloads also crop the image into a circle or rounded corners.
 */
package com.telletra.business.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideUtils {
    /**
     * The argument order is erro before empty: erro becomes the error drawable and empty the
     * placeholder. No shape transform is applied here.
     */
    public static void glideLoader(Context mContext, String url, int erro, int empty, ImageView iv) {
        RequestOptions options = new RequestOptions()
                // 没有图片时显示图片
                .placeholder(empty)
                // 图片错误显示图片
                .error(erro);
        // Glide.with(mContext) ties the request to that context's lifecycle.
        Glide.with(mContext).load(url).apply(options).into(iv);
    }


    /**
     * The File overload always crops to a circle, unlike the plain String overload.
     */
    public static void glideLoader(Context mContext, File file, int erro, int empty, ImageView iv) {
        RequestOptions options = new RequestOptions()
                // 没有图片时显示图片
                .placeholder(empty)
                // 图片错误显示图片
                .error(erro)
                // 圆形图片
                .transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(file).apply(options).into(iv);
    }

    /**
     * 可以指定图片边角样式
     * tag  0 圆形图片     1 圆角图片
     * r    未使用
     */
    public static void glideLoader(Context mContext, String url, int erro, int empty, ImageView iv, int tag, int r) {
        // Only tags 0 and 1 start a load; any other value returns without a request, so iv keeps
        // whatever it showed before.
        if (0 == tag) { //圆形图片
            RequestOptions options = new RequestOptions()
                    // 没有图片时显示图片
                    .placeholder(empty)
                    // 图片错误显示图片
                    .error(erro)
                    // 圆形图片
                    .transform(new GlideCircleTransform(mContext));
            Glide.with(mContext).load(url).apply(options).into(iv);
        } else if (1 == tag) { //圆角图片
            RequestOptions options = new RequestOptions()
                    // 没有图片时显示图片
                    .placeholder(empty)
                    // 图片错误显示图片
                    .error(erro)
                    // 圆角图片
                    .transform(new GlideRoundTransform(mContext));
            Glide.with(mContext).load(url).apply(options).into(iv);
        }
    }
}
