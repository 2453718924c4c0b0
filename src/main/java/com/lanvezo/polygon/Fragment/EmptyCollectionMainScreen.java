/*
 * Lists module locations read from the local database and lets the user pick one to start empty
 * collection. onCreate loads the TBMLOCATION rows through SQLAdapter once per fragment instance.
 * onCreateView records this screen's names in Application_class, increments the shared count, and
 * attaches a LocationAdapter that holds that same list. Clicking a row's name stores the
 * location's name and ID in Application_class.loc and loc_id, then replaces the frame with
 * EmptyCollectionScanningProcess. Each row holder also points MainActivity's shared back button at
 * FunctionSelectionDashBoard.
 */
package com.lanvezo.polygon.Fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.Pojo.TBMLOCATION;
import com.lanvezo.polygon.R;

import java.util.ArrayList;

public class EmptyCollectionMainScreen extends Fragment {
    private RecyclerView mLocationRecyclerView;
    private LocationAdapter mAdapter;
    private ArrayList<TBMLOCATION> mLocationList;
    private ArrayList<String> mLocationNames;
    FragmentManager fm;
    FragmentTransaction ft;
    Fragment fragment;

    private final String TAG = "ModuleSupplyFragement";
    private String[] moduleSupplyNames = {
            "P1-Dos-5",
            "P2 Assay",
            "P1-EG",
            "P1-DOC-2",
            "P2 WELD",
            "CAMRY",
            "P2-CHESSIS DOC",
            "P2-WELD"
    };

    /**
     * Returns a new instance with no arguments; the locations are loaded later, in onCreate.
     */
    public static EmptyCollectionMainScreen newInstance() {
        return new EmptyCollectionMainScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The query result replaces the empty list just created. mLocationNames holds the same names
        // in the same order. The data is loaded once per fragment instance, not on each view
        // creation.
        mLocationList = new ArrayList<>();
        // getActivity() is usable here because a fragment is attached to its activity before
        // onCreate runs.
        mLocationList = new SQLAdapter(getActivity()).getModule_Tb_MLocation(getActivity());
        mLocationNames = new ArrayList<>();
        for (int i = 0; i < mLocationList.size(); i++) {
            mLocationNames.add(mLocationList.get(i).getLOCATION_NAME());
        }


        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.empty_collection_mainscreen, container, false);

        // These static names tell the rest of the app which screen is active; the overlay name is
        // cleared. count goes up on every view creation, so opening this screen twice raises it by
        // 2.
        Application_class.frag_name = "emptycollectionmainscreen";
        Application_class.overlay_frag_name = "";
        Application_class.function_frag_name = "emptycollectionmainscreen";
        Application_class.count++;
        MainActivity.nav_textview.setText("Supply");

        mLocationRecyclerView = (RecyclerView) view
                .findViewById(R.id.more_event_recycler_view);
        // LinearLayoutManager built from a context lays the rows out vertically.
        mLocationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        updateUI();

        return view;
    }


    /**
     * Called from onCreateView, so each recreated view gets a new adapter over the same location
     * list.
     */
    private void updateUI() {

        // The adapter holds the same list reference as mLocationList, not a copy.
        mAdapter = new LocationAdapter(mLocationList);
        mLocationRecyclerView.setAdapter(mAdapter);
    }

    /**
     * mLocation is stored by bindData, but the click handler reads the row from the adapter's list
     * by position instead.
     */
    private class LocationHolder extends RecyclerView.ViewHolder {
        private TBMLOCATION mLocation;
        public TextView mNameTextView;
        public TextView mBirthDeathTextView;

        public LocationHolder(View itemView) {
            super(itemView);

            mNameTextView = (TextView) itemView.findViewById(R.id.textview_name);
            // Each new holder registers the back handler again; the last one set wins, and every
            // one of them goes to FunctionSelectionDashBoard. If the query returns no rows, no
            // holder is created, and the back button keeps its earlier handler.
            MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        fragment = new FunctionSelectionDashBoard();
                        fm = getFragmentManager();
                        ft = fm.beginTransaction();
                        ft.replace(R.id.frame_container, fragment);
                        ft.commit();
                    } catch (Exception e) {
                    }
                }
            });
        }

        /**
         * Called from onBindViewHolder for each row shown; it sets the visible name from
         * LOCATION_NAME.
         */
        public void bindData(TBMLOCATION location) {
            mLocation = location;
            mNameTextView.setText(location.getLOCATION_NAME());
        }
    }

    private class LocationAdapter extends RecyclerView.Adapter<LocationHolder> {
        private ArrayList<TBMLOCATION> mLocations;

        public LocationAdapter(ArrayList<TBMLOCATION> locations) {
            mLocations = locations;
        }

        @Override
        public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_list_supply, parent, false);

            return new LocationHolder(view);
        }

        @Override
        public void onBindViewHolder(LocationHolder holder, final int position) {
            TBMLOCATION location = mLocations.get(position);
            holder.bindData(location);
            holder.mNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both globals are set before the replace is committed.
                    Application_class.loc = mLocations.get(position).getLOCATION_NAME();
                    Application_class.loc_id = mLocations.get(position).getLOCATION_ID();
                    fragment = new EmptyCollectionScanningProcess();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                }
            });
        }


        @Override
        public int getItemCount() {
            // An empty query result gives 0, and the list shows no rows.
            return mLocations.size();
        }
    }


}
