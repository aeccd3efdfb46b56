/*
 * Shows a banner and a list of other apps loaded from a JSON feed. onCreate hands Utils.Url,
 * itself as listener and service code 0 to ParseController. onTaskCompleted then parses the
 * response into applist, binds the list view and opens an entry's link when it is tapped.
 */
package com.lanlenor.animaltoddlerkids.otherapps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanlenor.animaltoddlerkids.R;
import com.lanlenor.animaltoddlerkids.parsecontroller.AsyncTaskCompleteListener;
import com.lanlenor.animaltoddlerkids.parsecontroller.ParseController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtherApp extends Activity implements AsyncTaskCompleteListener {

	LinearLayout btnShiva, btnTictactoe, btnVat;
	ListView listview;

    ArrayList<AppBean> applist = new ArrayList<AppBean>();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.otherapp_1);
		
		LinearLayout layout = findViewById(R.id.linearLayout2); 
		LoadAds.loadAdmob(OtherApp.this, layout,
				getResources().getString(R.string.admob_banner_id));

		listview = findViewById(R.id.lvOtherApps);

     new ParseController(Utils.Url, OtherApp.this, 0);

	}

    @Override
    public void onTaskCompleted(int serviceCode, String response) {

        // A null response leaves the list empty, and serviceCode is not examined, so any
        // completion is treated as the app list.
        if (response != null) {
            try
            {

                // Expects an array of objects with name, downloadLink and imageUrl strings; a
                // missing key throws, which skips the adapter setup even for entries already
                // added.
                JSONArray jarr = new JSONArray(response);
                for (int i=0;i<jarr.length();i++)
                {
                    JSONObject jobj = jarr.getJSONObject(i);
                    AppBean bean = new AppBean();
                    bean.AppName= jobj.getString("name");
                    bean.Link= jobj.getString("downloadLink");
                    bean.img=jobj.getString("imageUrl");

                    // applist is never cleared, so a further completion appends to the earlier
                    // entries.
                    applist.add(bean);
                }
                listview.setAdapter(new CustomAdepeterProductsList(OtherApp.this, applist));

                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // position indexes applist, the same list given to the adapter.
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(applist.get(position).Link));
                        startActivity(intent);
                    }
                });


            }catch (Exception ex)
            {
                System.out.println("====ex "+ex);
            }
        }

    }
}
