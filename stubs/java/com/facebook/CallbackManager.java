// Stand-in for the Facebook SDK.
// onActivityResult hands a result to its request code's callback: an "error" extra gives onError,
// RESULT_OK onSuccess, else onCancel.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class CallbackManager
{
	public static class Factory
	{
		public static CallbackManager create()
		{
			return new CallbackManager();
		}
	}
	
	final HashMap<Integer, BiConsumer<Integer, Intent>> _callbacks = new HashMap<>();
	
	public <RESULT> void registerCallback(int requestCode, final FacebookCallback<RESULT> callback, final Function<Intent, RESULT> success)
	{
		_callbacks.put(requestCode, (resultCode, data) -> {
			String error = data != null ? data.getStringExtra("error") : null;
			if(error != null){
				callback.onError(new FacebookException(error));
			}else if(resultCode == Activity.RESULT_OK){
				callback.onSuccess(success.apply(data));
			}else{
				callback.onCancel();
			}
		});
	}
	
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		BiConsumer<Integer, Intent> callback = _callbacks.get(requestCode);
		if(callback != null){
			callback.accept(resultCode, data);
		}
		return callback != null;
	}
}
