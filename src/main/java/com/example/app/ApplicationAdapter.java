/*
 * Binds each ApplicationInfo in the list to one row of snippet_list_row, filling the label,
 * package name and icon that the PackageManager loads for it. Rows handed back by the list are
 * reused, not inflated again.
 */
package com.example.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each installed application as one row of the given layout: its icon, label and package
 * name, as the PackageManager reports them.
 */
public class ApplicationAdapter extends ArrayAdapter<ApplicationInfo> {
	private List<ApplicationInfo> appsList = null;
	private Context context;
	private PackageManager packageManager;

	public ApplicationAdapter(Context context, int textViewResourceId,
			List<ApplicationInfo> appsList) {
		super(context, textViewResourceId, appsList);
		this.context = context;
		this.appsList = appsList;
		// Kept once; getView uses it to load each row's label and icon.
		packageManager = context.getPackageManager();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused row keeps its old views, but all three are overwritten below, so nothing from
		// its previous app remains.
		View view = convertView;
		if (null == view) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			// Always this layout, whatever textViewResourceId the constructor received; that id
			// only goes to ArrayAdapter.
			view = layoutInflater.inflate(R.layout.snippet_list_row, parent, false);
		}

		ApplicationInfo data = appsList.get(position);
		TextView appName = (TextView) view.findViewById(R.id.app_name);
		TextView packageName = (TextView) view.findViewById(R.id.app_package);
		ImageView iconview = (ImageView) view.findViewById(R.id.app_icon);

		appName.setText(data.loadLabel(packageManager));
		packageName.setText(data.packageName);
		iconview.setImageDrawable(data.loadIcon(packageManager));
		return view;
	}
}
