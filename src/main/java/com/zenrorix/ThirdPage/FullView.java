/*
 * Shows one item's heading and description full screen in portrait, read through ma, and lets the
 * user share them in a send intent aimed at WhatsApp or save them as a favorite in MyDb. onCreate
 * sets up the views, fonts and click handlers, and decides whether the favorite button is visible.
 * It then starts loading an interstitial ad, which onClick shows if it has loaded, after a
 * favorite is saved or on a cv1 click. The ad listener requests a new ad each time one closes, so
 * another is always being fetched. The slider and page callbacks are empty.
 */
package com.zenrorix.ThirdPage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.zenrorix.DatabaseDir.MyDb;
import com.zenrorix.FirstPage.SelectCategory;
import com.zenrorix.R;
import com.zenrorix.SecondPage.MyAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

public class FullView extends Activity implements BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener,View.OnClickListener{

    MyDb mydb;
    private TextView tvHead;
    private TextView tvDesc;
    private ImageView imgShare,imgFavorite;
    Random random;
    SelectCategory sc;
    /**
     * Set on each share click to a value from 10000 to 19999.
     */
    int randomId;
    /**
     * Filled once by initializeArrayList with 17 transformers, in a fixed order.
     */
    ArrayList<SliderLayout.Transformer> arrayList;
    public static MyAdapter ma;
    /**
     * Null until displayInterstitialAds runs in onCreate, so onClick relies on onCreate having
     * finished.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullview);
        random = new Random();
        sc = new SelectCategory();
        tvHead = (TextView) findViewById(R.id.textViewHead);
        tvDesc = (TextView) findViewById(R.id.textViewDesc);

        imgShare = (ImageView) findViewById(R.id.imgShare);
        imgFavorite = (ImageView) findViewById(R.id.imgFavorite);

        mydb = new MyDb(FullView.this);
        // strHead and strDesc are static, so ma itself may stay null; MyAdapter sets both before
        // starting this activity, and if either is null onCreate throws NullPointerException.
        tvHead.setText(ma.strHead.trim());
        tvDesc.setText(ma.strDesc.trim());

        // Both font files must exist in assets, or createFromAsset throws and the activity fails
        // to open.
        Typeface fontHead = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Regular.ttf");
        tvHead.setTypeface(fontHead);
        Typeface fontDesc = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Monospace-Regular.ttf");
        tvDesc.setTypeface(fontDesc);

                //to make activity fix potrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        arrayList = new ArrayList<SliderLayout.Transformer>();
        initializeArrayList();

        imgShare.setOnClickListener(this);
        imgFavorite.setOnClickListener(this);
        // sc is a new SelectCategory, so favVal is read through it. 2222 hides the favorite button
        // and 1111 shows it. Any other value keeps the visibility set in the layout.
        if(sc.favVal == 2222){
            imgFavorite.setVisibility(View.INVISIBLE);
            Log.d("CurruntState",""+sc.favVal);
        }else if(sc.favVal == 1111){
            imgFavorite.setVisibility(View.VISIBLE);
            Log.d("CurruntState",""+sc.favVal);
        }
        displayInterstitialAds();

        //--->to make desc text scrollable
        tvDesc.setMovementMethod(new ScrollingMovementMethod());
        // Keeps the scrollbar drawn so the user can see the description scrolls.
        tvDesc.setScrollbarFadingEnabled(false);
    }

    /**
     * Each index passed to add equals the list's current size, so every call appends. A skipped or
     * out-of-order index would throw IndexOutOfBoundsException. CubeIn is stored at both 2 and 10.
     */
    private void  initializeArrayList(){
        arrayList.add(0,SliderLayout.Transformer.Accordion);
        arrayList.add(1,SliderLayout.Transformer.Background2Foreground);
        arrayList.add(2,SliderLayout.Transformer.CubeIn);
        arrayList.add(3,SliderLayout.Transformer.Default);
        arrayList.add(4,SliderLayout.Transformer.DepthPage);
        arrayList.add(5,SliderLayout.Transformer.Fade);
        arrayList.add(6,SliderLayout.Transformer.FlipHorizontal);
        arrayList.add(7,SliderLayout.Transformer.FlipPage);
        arrayList.add(8,SliderLayout.Transformer.Foreground2Background);
        arrayList.add(9,SliderLayout.Transformer.RotateDown);
        arrayList.add(10,SliderLayout.Transformer.CubeIn);
        arrayList.add(11,SliderLayout.Transformer.RotateUp);
        arrayList.add(12,SliderLayout.Transformer.ZoomIn);
        arrayList.add(13,SliderLayout.Transformer.ZoomOut);
        arrayList.add(14,SliderLayout.Transformer.ZoomOutSlide);
        arrayList.add(15,SliderLayout.Transformer.Stack);
        arrayList.add(16,SliderLayout.Transformer.Tablet);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cv1 :{
                // The isLoaded check keeps an unfetched ad from being shown. If no ad has loaded
                // yet, the click does nothing.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            }
            case R.id.imgShare:{
                // nextInt(10000) returns 0 to 9999, and adding 10000 shifts that range. For
                // example, 537 becomes 10537.
                randomId = random.nextInt(10000) + 10000;
                shareOnWhatsApp();
                // The toast appears as soon as the chooser starts, whether or not anything is
                // actually shared.
                Toast.makeText(FullView.this,"Click again.",Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.imgFavorite:{
                // Each click opens and closes the database around a single insert. Pressing the
                // button twice calls addDataInDb twice with the same trimmed strings.
                mydb.open();
                mydb.addDataInDb(ma.strHead.trim(),ma.strDesc.trim());
                mydb.close();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                Toast.makeText(FullView.this,"Added in favorite.",Toast.LENGTH_LONG).show();
                break;
            }
            default:{
                // Any other view that routes its clicks here gets this toast.
                Toast.makeText(FullView.this,"Error",Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    private void shareOnWhatsApp(){
        try {
            String whatsAppMessage = "https://app-download.example/";
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            // The text is a blank line, a download line with the link, a blank line, the heading
            // wrapped in asterisks (WhatsApp's bold markup), a newline, and then the description.
            i.putExtra(Intent.EXTRA_TEXT, "\n *Download Beauty Tips App Here ->* "+whatsAppMessage +
                    "\n\n *"+ ma.strHead.trim()+"*\n"+ma.strDesc.trim());
            // setPackage limits the intent to the WhatsApp package. It is still wrapped in a
            // chooser.
            i.setPackage("com.whatsapp");
            startActivity(Intent.createChooser(i, "choose one"));
        }catch (Exception e){
        }
    }

    private void displayInterstitialAds() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getString(R.string.app_id));
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next ad as soon as the shown one is dismissed, so a later click can
                // show it.
                requestNewInterstitial();
            }
        });
        // The first load starts here, so an ad can be ready by the first click.
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
