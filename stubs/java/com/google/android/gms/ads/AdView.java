// Stand-in for Google Mobile Ads: the banner is a plain View with its ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	String _adUnitId;
	
	public AdView(Context context)
	{
		super(context);
	}
	
	public void setAdSize(AdSize adSize)
	{
	}
	
	public void setAdUnitId(String adUnitId)
	{
		_adUnitId = adUnitId;
	}
	
	public String getAdUnitId()
	{
		return _adUnitId;
	}
	
	public void loadAd(AdRequest request)
	{
	}
	
	public void resume()
	{
	}
	
	public void pause()
	{
	}
	
	public void destroy()
	{
	}
}
