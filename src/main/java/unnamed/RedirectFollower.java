/*
 * Follows HTTP redirects, starting from a request that has already run. While the response code
 * counts as a redirect, it disconnects the current request, opens a new one to the URL in a
 * response header with the caller's headers copied on, runs it, and reads the code and URL again.
 * Each URL it follows is recorded and, if the loop ends normally, added to the caller's list. A
 * missing redirect URL or too many hops ends the loop with an IllegalAccessException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RedirectFollower
{
		private static final int MAX_REDIRECTS = 10;
		private static final int HTTP_TEMP_REDIRECT = 307;
		private static final int HTTP_PERMANENT_REDIRECT = 308;

		/**
		 * Only 300, 301, 302, 303, 307 and 308 are followed; 304, 305, 306 and every other code
		 * end the loop.
		 */
		private static boolean isRedirectCode(int responseCode)
		{
				boolean redirect;
				switch(responseCode)
				{
				case 300:
				case 301:
				case 302:
				case 303:
				case 307:
				case 308:
						redirect = true;
						break;
				case 304:
				case 305:
				case 306:
				default:
						redirect = false;
				}

				return redirect;
		}


		public static HttpRequest followRedirects(Map<String, List<String>> httpHeaders, HttpRequest params, List<String> redirectsTo)
		      throws IOException, IllegalAccessException
		{
				HttpRequest requestCon = params;
				int responseCode = params.getResponseCode();
				String redirectUrl = params.getResponseHeaderField(StringDecoder.decode(""));
				List<String> visitedLink = new ArrayList<>();

				int haveRedirect = 0;
				while(isRedirectCode(responseCode))
				{
						// A redirect code with no target URL cannot be followed, so the status
						// code and message are reported instead.
						if(redirectUrl == null)
						{
								throw new IllegalAccessException(HashUtil.format(StringDecoder.decode(""), new Object[] {Integer.valueOf(responseCode), requestCon.getResponseMessage()}));
						}

						if(DebugLog.ENABLED)
						{
								DebugLog.log(RedirectFollower.class, StringDecoder.decode(""), new Object[] {redirectUrl, Integer.valueOf(responseCode), visitedLink});
						}

						// The previous connection is released before the next one is opened.
						requestCon.disconnect();
						requestCon = openConnection(httpHeaders, redirectUrl);
						visitedLink.add(redirectUrl);
						requestCon.execute();
						responseCode = requestCon.getResponseCode();
						redirectUrl = requestCon.getResponseHeaderField(StringDecoder.decode(""));
						// The count is checked after the new response is read, so the tenth hop
						// throws even if its response is final: at most nine redirects succeed.
						if(++haveRedirect >= 10)
						{
								throw new IllegalAccessException(HashUtil.format(StringDecoder.decode(""), new Object[] {visitedLink}));
						}
				}

				// redirectsTo may be null. The visited URLs are added only after the loop finishes
				// without throwing.
				if(redirectsTo != null)
				{
						redirectsTo.addAll(visitedLink);
				}

				return requestCon;
		}

		/**
		 * Each value in a header's list is added as its own header, so a name with two values is
		 * sent twice; entries whose list is null are skipped.
		 */
		private static HttpRequest openConnection(Map<String, List<String>> httpHeaders, String url) throws IOException
		{
				HttpRequest connection = ConnectionFactory.getInstance().open(url);

				for(Map.Entry<String, List<String>> header : httpHeaders.entrySet())
				{
						String paramName = header.getKey();
						List<String> paramValues = header.getValue();
						if(paramValues != null)
						{
								for(String param : paramValues)
								{
										connection.addHeader(paramName, param);
								}
						}
				}

				return connection;
		}
}
