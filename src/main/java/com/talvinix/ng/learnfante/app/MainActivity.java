/*
 * Hosts four tab fragments in fragment_container and an options menu with a credits entry. Each
 * bottom button is routed through onClick to showFragment. showFragment replaces whatever fragment
 * is showing with a new instance, so a tab's fragment state is not kept between switches.
 * isFirstTime is a static flag, so it is shared by every instance in the process.
 */
package com.talvinix.ng.learnfante.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.talvinix.ng.learnfante.Dialog.CreditsDialog;
import com.talvinix.ng.learnfante.Dialog.Welcome_Dialog;
import com.talvinix.ng.learnfante.R;
import com.talvinix.ng.learnfante.fragment.Favorites;
import com.talvinix.ng.learnfante.fragment.Home;
import com.talvinix.ng.learnfante.fragment.Learn;
import com.talvinix.ng.learnfante.fragment.Play;

/**
 * Hosts the Home, Learn, Play and Favourites tabs, switched by the bottom row of buttons.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * True until Home has shown its first phrase in this process.
     */
    public static boolean isFirstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.nav_home).setOnClickListener(this);
        findViewById(R.id.nav_learn).setOnClickListener(this);
        findViewById(R.id.nav_play).setOnClickListener(this);
        findViewById(R.id.nav_favourites).setOnClickListener(this);

        if (savedInstanceState == null) {
            // This runs only on a fresh start. After a configuration change the fragment manager
            // restores the fragment that was showing, and adding Home here would replace it.
            showFragment(new Home());
        }
        // The welcome dialog shows on every create while the flag is still true, including after a
        // rotation.
        if (isFirstTime) {
            new Welcome_Dialog(this, getString(R.string.welcome)).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_home:
                showFragment(new Home());
                break;
            case R.id.nav_learn:
                showFragment(new Learn());
                break;
            case R.id.nav_play:
                showFragment(new Play());
                break;
            case R.id.nav_favourites:
                showFragment(new Favorites());
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // commit schedules the replacement on the main thread. Tapping the tab that is already
        // showing still builds and swaps in a new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.credits) {
            new CreditsDialog(this).show();
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
