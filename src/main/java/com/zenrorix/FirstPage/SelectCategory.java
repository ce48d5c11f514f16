package com.zenrorix.FirstPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenrorix.R;
import com.zenrorix.SecondPage.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher: lists the categories and, last, the favorites. MainActivity and FullView read the
 * choice from the static fields below.
 */
public class SelectCategory extends AppCompatActivity {

    /**
     * The stories server; the system property stories.server points the app at another one.
     */
    public static final String SERVER = "http://app-backend.example/Desi_Hot_Stories/";
    public static String url;
    public static String myTitleString;
    /**
     * 1111 lists the category at url from the server, 2222 the favorites stored on the device.
     */
    public static int favVal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_category);

        final String[] titles = getResources().getStringArray(R.array.category_titles);
        final String[] pages = getResources().getStringArray(R.array.category_pages);
        List<String> entries = new ArrayList<>(Arrays.asList(titles));
        entries.add(getString(R.string.favorites));

        ListView categoryList = (ListView) findViewById(R.id.categoryList);
        categoryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < titles.length) {
                    favVal = 1111;
                    url = System.getProperty("stories.server", SERVER) + pages[position];
                    myTitleString = titles[position];
                } else {
                    favVal = 2222;
                    myTitleString = getString(R.string.favorites);
                }
                startActivity(new Intent(SelectCategory.this, MainActivity.class));
            }
        });
    }
}
