/*
 * Covers the installed-apps list, the more-apps web page, the store link and the options menu.
 * Packages are installed into Robolectric's package manager, and AsyncTasks run inline so the list
 * is filled before a tap returns. Screens are reached by tapping buttons by their text.
 */
package com.example.app;

import static com.example.app.TestHelp.idle;
import static com.example.app.TestHelp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppsTest {

	/**
	 * Only a launchable package gets an activity with a MAIN and LAUNCHER filter, which is what
	 * puts it in the list.
	 */
	private static void install(String packageName, boolean launchable) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = "Label of " + packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		if (launchable) {
			ComponentName main = new ComponentName(packageName, packageName + ".Main");
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
		}
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void installedAppsListsLaunchableAppsAndATapHidesTheRow() throws Exception {
		install("org.example.one", true);
		install("org.example.two", true);
		install("org.example.service", false);
		// Runs AsyncTask work on the calling thread, so the progress dialog is already dismissed
		// when tap returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity activity = (MainActivity) Start.launch();

		tap(activity, "Installed apps");
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertFalse(progress.isShowing());
		ListView list = activity.getListView();
		List<String> packages = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			packages.add(((ApplicationInfo) list.getAdapter().getItem(i)).packageName);
		}
		assertTrue(packages.contains("org.example.one"));
		assertTrue(packages.contains("org.example.two"));
		// Installed but without a launcher activity, so it is left out.
		assertFalse(packages.contains("org.example.service"));

		int position = packages.indexOf("org.example.two");
		View row = list.getAdapter().getView(position, null, list);
		assertEquals("Label of org.example.two", text(row, R.id.app_name));
		assertEquals("org.example.two", text(row, R.id.app_package));
		// A tap shows the package name in a toast and hides the row without removing it from the
		// adapter.
		list.performItemClick(row, position, position);
		assertEquals("org.example.two", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, row.getVisibility());

		tap(activity, "Menu");
		// Menu goes back to the first screen, which holds title2.
		assertNotNull(activity.findViewById(R.id.title2));
	}

	@Test
	public void moreAppsPageLoadsWithJavaScriptAndShowsLoadingWhileItLoads() throws Exception {
		Activity activity = Start.launch();
		((MainActivity) activity).mwhats4(null);

		tap(activity, "Next");
		WebView web = (WebView) activity.findViewById(R.id.webView);
		View loading = activity.findViewById(R.id.textViewr5);
		assertEquals("http://www.moreapps.example/flashalert/index3.php", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// The client is called by hand: the loading text shows when a page starts and hides when
		// it finishes.
		shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
		assertEquals(View.VISIBLE, loading.getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals(View.INVISIBLE, loading.getVisibility());

		tap(activity, "Back");
		assertNotNull(activity.findViewById(R.id.offtwitter));
	}

	@Test
	public void storeLinkOpensTheStoreAppOrElseTheWebPage() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();
		Uri market = Uri.parse("market://details?id=com.example.flashlight2");
		Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.example.flashlight2");
		// With checkActivities on, starting an intent that nothing resolves fails, so the link
		// falls back to the web page.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());

		activity.torchad2(null);
		assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());

		// Once the market URI resolves, the same call opens it instead of the web page.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), new ResolveInfo());
		activity.torchad2(null);
		assertEquals(market, shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void optionsMenuShowsSettingsAndHandlesIt() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();

		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.item1).getTitle().toString());
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.item1)));
	}

	@Test
	public void placeholderFragmentShowsTheFirstScreen() throws Exception {
		Activity activity = Start.launch();

		// Inflated without a container, so the first screen's view is returned on its own.
		View view = new MainActivity.PlaceholderFragment().onCreateView(LayoutInflater.from(activity), null, null);
		assertEquals("Flash Alert", text(view, R.id.title2));
	}
}
