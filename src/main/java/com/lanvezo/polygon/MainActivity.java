/*
 * Hosts the app's screens in one frame container and moves between them by replacing fragments. It
 * starts on the function dashboard and turns opening the side drawer into a switch to the
 * hamburger menu screen. Both on-screen back icons and the system back button go through
 * back_press. That method picks the next fragment from two strings in Application_class:
 * frag_name, which names the current screen, and overlay_frag_name, which is set to "hamburger"
 * whenever the menu screen is shown.
 */
package com.lanvezo.polygon;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvezo.polygon.APPDATA.DBHelper;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.Fragment.DeVanningMainScreen;
import com.lanvezo.polygon.Fragment.EmptyCollectionMainScreen;
import com.lanvezo.polygon.Fragment.EmptyCollectionScanningProcess;
import com.lanvezo.polygon.Fragment.ExportVanningMainScreen;
import com.lanvezo.polygon.Fragment.FunctionSelectionDashBoard;
import com.lanvezo.polygon.Fragment.ModuleSupplyMainScreen;
import com.lanvezo.polygon.Fragment.ModuleSupplyScanningProcess;
import com.lanvezo.polygon.Fragment.UniversalHamburgeMenu;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    Fragment fragment;
    private FragmentManager fm;
    FragmentTransaction ft;
    private Toolbar toolbar;
    private NavigationView navigationView;
    /**
     * Static, so they outlive this instance and point at the views of whichever MainActivity last
     * ran initViews.
     */
    public static TextView nav_textview;
    public static ImageView backimAage, shareinvite;
    public static DrawerLayout mDrawerLayout;
    private static ActionBarDrawerToggle mDrawerToggle;
    ArrayList<UserDTO> user;
    DBHelper dataBaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isCallingApp = getIntent().getBooleanExtra("value", false);

        if (isCallingApp) {
            setContentView(R.layout.activity_main);
        } else {
            setContentView(R.layout.activity_main);
        }


        dataBaseHelper = new DBHelper(this);


        // initViews must run first: setUpHeaderView, onMenuItemSelected, the click listeners and
        // the drawer toggle below all use the views it looks up.
        initViews();
        setUpHeaderView();
        onMenuItemSelected();

        // The drawer item is pre-checked only on first creation, because a restored NavigationView
        // keeps its own checked state.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.my_account);
            navigationView.getMenu().findItem(R.id.my_account);
        }
        // Unlike the check above, the dashboard is committed even when state is being restored, so
        // it replaces any fragment the framework restored in super.onCreate.
        fragment = new FunctionSelectionDashBoard();
        fm = getFragmentManager();
        ft = fm.beginTransaction();
        ft.replace(R.id.frame_container, fragment);
        ft.commit();

        // Both toolbar icons run the same logic as the system back button.
        backimAage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press();
            }
        });

        shareinvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press();
            }
        });


        mDrawerToggle = new ActionBarDrawerToggle(this,
                mDrawerLayout, toolbar,
                R.string.drawer_open,
                R.string.drawer_close) {

            // Opening the drawer does not leave it open. The content area switches to the
            // hamburger menu screen, the overlay marker lets back_press return to the screen named
            // by frag_name, and the drawer is closed at once.
            @Override
            public void onDrawerOpened(View drawerView) {
                fragment = new UniversalHamburgeMenu();
                Application_class.overlay_frag_name = "hamburger";
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();

                mDrawerLayout.closeDrawers();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);


    }

    private void initViews() {
        toolbar = findViewById(R.id.main_toolbar);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.slider_menu);
        nav_textview = findViewById(R.id.nav_textview);
        backimAage = findViewById(R.id.backimAage);
        shareinvite = findViewById(R.id.shareinvite);
        fm = getFragmentManager();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after restoration makes the toggle icon match the drawer's actual open or closed
        // state.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can update its icon and layout for the new configuration.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    private void setUpHeaderView() {
        navigationView.inflateHeaderView(R.layout.header_view);


    }

    //material nav drawer menu select listener
    private void onMenuItemSelected() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // For any item id other than these two, the fragment field keeps the last fragment
                // assigned to it, and that fragment is committed again below.
                switch (item.getItemId()) {
                    case R.id.my_account:
                        fragment = new UniversalHamburgeMenu();
                        Application_class.overlay_frag_name = "hamburger";
                        break;
                    case R.id.home:
                        // The home item's checked state is flipped by hand, because this listener
                        // returns false and so never lets NavigationView mark the item selected.
                        if (item.isCheckable()) {
                            if (item.isChecked())
                                item.setChecked(false);
                            else
                                item.setChecked(true);
                        }
                        mDrawerLayout.closeDrawers();
                        fragment = new FunctionSelectionDashBoard();
                        break;
                }

                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();

                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        back_press();
    }

    /**
     * Chooses the next screen from frag_name and overlay_frag_name. A scanning screen returns to
     * itself if the menu overlay was showing, and otherwise to its main screen. Any name outside
     * the handled ones, including the initial empty string, falls through to the default back
     * behaviour. Any exception from building or committing the transaction is logged and the press
     * is otherwise dropped.
     */
    public void back_press() {
        try {
            if (Application_class.frag_name.equalsIgnoreCase("modulesupplyscanning")) {
                if (Application_class.overlay_frag_name.equalsIgnoreCase("hamburger")) {
                    fragment = new ModuleSupplyScanningProcess();

                } else {
                    fragment = new ModuleSupplyMainScreen();
                }
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();

            } else if (Application_class.frag_name.equalsIgnoreCase("emptycollectionscanning")) {
                if (Application_class.overlay_frag_name.equalsIgnoreCase("hamburger")) {
                    fragment = new EmptyCollectionScanningProcess();

                } else {
                    fragment = new EmptyCollectionMainScreen();

                }
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();

            } else if (Application_class.frag_name.equalsIgnoreCase("modulesupplymainscreen")
                    || Application_class.frag_name.equalsIgnoreCase("emptycollectionmainscreen")
                    || Application_class.frag_name.equalsIgnoreCase("devanning")
                    || Application_class.frag_name.equalsIgnoreCase("main")
                    || Application_class.frag_name.equalsIgnoreCase("exportvanning")
                    || Application_class.frag_name.equalsIgnoreCase("image")) {
                if (Application_class.overlay_frag_name.equalsIgnoreCase("hamburger")) {
                    // This switch matches exactly, so "main", "image", or a name that passed the
                    // case-insensitive test only by ignoring case (such as "Devanning"), goes to
                    // the dashboard through default.
                    switch (Application_class.frag_name) {
                        case "modulesupplymainscreen": {
                            fragment = new ModuleSupplyMainScreen();
                        }
                        break;
                        case "devanning": {
                            fragment = new DeVanningMainScreen();
                        }
                        break;
                        case "emptycollectionmainscreen": {
                            fragment = new EmptyCollectionMainScreen();
                        }
                        break;
                        case "exportvanning": {
                            fragment = new ExportVanningMainScreen();
                        }
                        break;
                        default: {
                            fragment = new FunctionSelectionDashBoard();
                        }
                        break;
                    }
                } else {
                    // The inner switch runs only when the name is "image", and it matches none of
                    // its cases, so without the overlay every name in this group leads to the
                    // dashboard.
                    if (Application_class.frag_name.equalsIgnoreCase("image")) {
                        switch (Application_class.frag_name) {
                            case "modulesupplymainscreen": {
                                fragment = new ModuleSupplyMainScreen();
                            }
                            break;
                            case "devanning": {
                                fragment = new DeVanningMainScreen();
                            }
                            break;
                            case "emptycollectionmainscreen": {
                                fragment = new EmptyCollectionMainScreen();
                            }
                            break;
                            case "exportvanning": {
                                fragment = new ExportVanningMainScreen();
                            }
                            break;
                            default: {
                                fragment = new FunctionSelectionDashBoard();
                            }
                            break;
                        }
                    } else {
                        fragment = new FunctionSelectionDashBoard();
                    }

                }
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();

            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
