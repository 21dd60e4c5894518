/*
 * Pages through a list of image URLs, one image view per page, and shows a fixed placeholder for
 * empty or unreachable URLs. instantiateItem inflates the page and starts a background thread.
 * That thread checks the URL with a HEAD request through checkIfUrlExists, blocks on Glide for an
 * 800 by 800 bitmap, and posts the result to the image view. The page view itself is the key
 * object returned to the ViewPager, which is why isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telletra.business.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ImgPagerAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private Context mContext;


    public ImgPagerAdapter(List<String> imageUrls,Context mContext){
        this.imageUrls = imageUrls;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null parent because the page is added to the pager by hand below.
        View imagelayout = LayoutInflater.from(mContext).inflate(R.layout.imageloaderimageview, null);
        final ImageView imageview = imagelayout.findViewById(R.id.dialog_image);
        // Load the bitmap off the main thread, falling back to the placeholder when the URL is empty or missing
        new Thread(){
            public void run() {
                try{
                    Bitmap myBitmap;
                    if(TextUtils.isEmpty(imageUrls.get(position))){
                        myBitmap = Glide.with(mContext)
                                .asBitmap()
                                .load(R.mipmap.kunyi3)
                                .submit(800, 800)
                                .get();
                    }else{
                        // Checked only for non-empty URLs. A 404 switches to the placeholder,
                        // while any other status, or a check that throws, loads the URL itself.
                        if(checkIfUrlExists(imageUrls.get(position))){
                            myBitmap = Glide.with(mContext)
                                    .asBitmap()
                                    .load(imageUrls.get(position))
                                    .submit(800, 800)
                                    .get();
                        }else{
                            myBitmap = Glide.with(mContext)
                                    .asBitmap()
                                    .load(R.mipmap.kunyi3)
                                    .submit(800, 800)
                                    .get();
                        }
                    }
                    final Bitmap bitmap = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight());
                    // Views may only be changed on the UI thread, so the finished bitmap is handed
                    // over through post.
                    imageview.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap.getWidth()>0){
                                imageview.setImageBitmap(bitmap);
                            } else {
                                imageview.setBackgroundResource(R.mipmap.kunyi3);
                            }
                            imageview.invalidate();
                        }
                    });
                }catch (Exception e){
                    // A failed load leaves the page showing only the inflated layout, with no
                    // placeholder set.
                    e.printStackTrace();
                }
            };
        }.start();

        ((ViewPager)container).addView(imagelayout,0);
        return imagelayout;
    }


    static boolean checkIfUrlExists(String URLName){
        boolean URL_exists = true;
        try
        {
            // setFollowRedirects is static, so it applies to every HttpURLConnection created
            // afterwards in the process. With redirects off, a 301 or 302 reply counts as
            // existing.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection con = (HttpURLConnection) new URL(URLName).openConnection();
            con.setRequestMethod("HEAD");
            if (con.getResponseCode() == 404){
                    URL_exists = false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return URL_exists;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View) object);
    }


}
