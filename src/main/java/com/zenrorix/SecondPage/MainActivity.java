/*
 * Shows a list of headings and descriptions in a RecyclerView, filled either from a web JSON feed
 * or from the local favorites table. onCreate reads a title, a mode value and a URL from
 * SelectCategory; mode 2222 loads rows through MyDb, mode 1111 fetches the URL with Volley, and
 * any other value leaves the list empty with no adapter. Both paths append to listItems and then
 * attach a new MyAdapter. onDestroy stops the Volley queue so queued requests are no longer
 * processed.
 */
package com.zenrorix.SecondPage;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zenrorix.DatabaseDir.MyDb;
import com.zenrorix.FirstPage.SelectCategory;
import com.zenrorix.R;
import com.hanks.htextview.HTextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity  {

    private static String URL_DATA;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private List<ListItem> listItems;
    HTextView myTitleText;
    MyDb myDb;
    SelectCategory sc;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sc=new SelectCategory();
        myDb = new MyDb(this);
        myTitleText = (HTextView) findViewById(R.id.text);
        myTitleText.animateText(sc.myTitleString);

        if(sc.favVal!=2222)//when favVal==2222 a Offline DB is accessed
        {
            URL_DATA = sc.url;
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listItems = new ArrayList<>();
        if(sc.favVal==2222)
        {
            loadRecyclerViewDataOfflineFavorite();
            Log.d("CurruntState", "" + sc.favVal);
        }
        else if(sc.favVal==1111)
        {
            loadRecyclerViewData();
            Log.d("CurruntState", "" + sc.favVal);
        }

    }

    ///Load data from web
    private void loadRecyclerViewData() {
        // The dialog is dismissed in whichever listener runs, on success or on error.
        final ProgressDialog progressDialog = new ProgressDialog(this) ;
        progressDialog.setMessage("Loading data...");
        progressDialog.show();
        // Volley delivers both listeners on the main thread, so the dialog and RecyclerView can be
        // touched directly inside them.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_DATA, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The response must be an object holding a "heroes" array whose entries carry
                    // "name" and "about" strings; a missing key throws JSONException, leaving
                    // earlier items in listItems but no adapter set.
                    JSONArray array = jsonObject.getJSONArray("heroes");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        // Re-encoding each string to ISO-8859-1 bytes and decoding them as UTF-8
                        // repairs text whose UTF-8 bytes were read as Latin-1: "Ã©" becomes bytes
                        // C3 A9, which decode to "é".
                        ListItem item = new ListItem(
                                new String(    o.getString("name").getBytes("ISO-8859-1"),"UTF-8"),
                                new String(    o.getString("about").getBytes("ISO-8859-1"),"UTF-8")
                        );
                        listItems.add(item);
                    }
                    adapter = new MyAdapter(listItems, getApplicationContext());
                    recyclerView.setAdapter(adapter);
                }catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_SHORT).show();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_SHORT).show();
                    }
                });

        // A new queue is created on every call; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    ///Access data from favorite
    private void loadRecyclerViewDataOfflineFavorite() {
        List<ListItem> valHeading, valDesc;
        final ProgressDialog progressDialog = new ProgressDialog(this) ;
        progressDialog.setMessage("Loading data...");
        progressDialog.show();
        // open() must precede the reads, since MyDb's queries use the database it creates.
        myDb.open();
        valHeading = myDb.getHeading();
        valDesc = myDb.getDesc();
        try {
            // Row cnt of valHeading is paired with row cnt of valDesc, which relies on both
            // unordered queries returning rows in the same order; the count is re-queried on every
            // pass.
            for(long cnt=0;cnt<myDb.getTableRowCount();cnt++)
            {
                ListItem item = new ListItem(
                        valHeading.get((int)cnt).getHead().trim(),
                        valDesc.get((int)cnt).getDesc().trim()
                );
                listItems.add(item);
            }

            adapter = new MyAdapter(listItems, getApplicationContext());
            recyclerView.setAdapter(adapter);
            progressDialog.dismiss();
            myDb.close();
        }
        catch (Exception e)
        {
            // An exception anywhere in the try block skips the dismiss and close calls, so the
            // dialog stays visible and the database remains open.
            e.printStackTrace();
        }

    }

}
