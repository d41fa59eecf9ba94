/*
 * Update dialog whose layout is set in the constructor, so the title, text, address and forced
 * flag can be filled in afterwards. Both buttons go to the same onClick.
 */
package com.solmelix.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.solmelix.examquestion.www.R;

/**
 * Offers a download: the download button opens the address; the cancel button is hidden, and
 * the dialog not cancelable, when the update is forced.
 */
public class UpdataDialog extends Dialog implements View.OnClickListener {
	private String url;
	private boolean forced;

	public UpdataDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.updata_dialog);
		findViewById(R.id.download).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	public void setTstr(String str) {
		((TextView) findViewById(R.id.updata_title)).setText(str);
	}

	public void settext(String str) {
		((TextView) findViewById(R.id.updata_text)).setText(str);
	}

	public void seturl(String url, String pakage) {
		this.url = url;
	}

	public void setboolean(boolean forced) {
		this.forced = forced;
		// A forced dialog cannot be closed with back or an outside tap, and it offers only the
		// download button.
		setCancelable(!forced);
		findViewById(R.id.cancel).setVisibility(forced ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.download) {
			// Opens the stored address with ACTION_VIEW, so seturl must run first; Uri.parse does
			// not accept null.
			getContext().startActivity(
					new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		// A forced dialog stays open even after download.
		if (!forced) {
			dismiss();
		}
	}
}
