// Stand-in for the Facebook SDK.
package com.facebook.share.model;

public final class GameRequestContent
{
	String _to;
	String _message;
	
	public String getTo()
	{
		return _to;
	}
	
	public String getMessage()
	{
		return _message;
	}
	
	public static class Builder
	{
		final GameRequestContent _content = new GameRequestContent();
		
		public Builder setTo(String to)
		{
			_content._to = to;
			return this;
		}
		
		public Builder setMessage(String message)
		{
			_content._message = message;
			return this;
		}
		
		public GameRequestContent build()
		{
			// Reuses one object for every build; the library builds a new one each time.
			return _content;
		}
	}
}
