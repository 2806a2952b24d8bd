/*
 * Base for backend calls. It builds a relative URL from getUrlEnding plus URL-encoded query
 * parameters and parses the XML reply with GsonXml into getResultClass. Subclasses supply the
 * ending, the parameters and the result class. A null result means no response, no result class or
 * unparsable XML.
 */
package hu.gallaren.mtv.backend;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;
import com.stanfy.gsonxml.XmlParserCreator;

import hu.gallaren.mind.domainhandler.backend.BasicNameValuePair;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;
import hu.gallaren.mind.domainhandler.backend.SingleBackendTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

abstract public class BaseBackendTask extends SingleBackendTask {

    public BaseBackendTask(final int requestCode, final ListenerHandler listener, final Context context) {
        super(requestCode, listener, context);
    }

    abstract protected String getUrlEnding();

    abstract protected List<BasicNameValuePair> getParameters();

    @Override
    public final String getUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(getUrlEnding());
        List<BasicNameValuePair> parameters = getParameters();
        if (parameters != null && !parameters.isEmpty()) {
            urlBuilder.append('?');
            for (int i = 0; i < parameters.size(); i++) {
                BasicNameValuePair item = parameters.get(i);
                urlBuilder.append(encodeQueryComponent(item.getName())).append('=').append(encodeQueryComponent(String.valueOf(item.getValue())));
                // The separator goes only between pairs, never after the last one.
                if (i < parameters.size() - 1) {
                    urlBuilder.append('&');
                }
            }
        }
        return urlBuilder.toString();
    }

    private static String encodeQueryComponent(final String text) {
        if (text == null) {
            return null;
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the fallback branch is not
            // reached in practice.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    @Override
    public Object processResponse(final String response) {
        XmlParserCreator parserCreator = new XmlParserCreator() {
            @Override
            public XmlPullParser createParser() {
                try {
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    return factory.newPullParser();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        // setSameNameLists(true) lets repeated sibling elements with the same name map to a list
        // field.
        GsonXml gsonXml = new GsonXmlBuilder().setXmlParserCreator(parserCreator).setSameNameLists(true).create();
        Object result = null;
        if (response != null) {
            if (getResultClass() != null) {
                try {
                    result = gsonXml.fromXml(response, getResultClass());
                } catch (JsonSyntaxException exception) {
                    // Malformed XML is only logged and leaves result null.
                    exception.printStackTrace();
                }
            }
        }
        return result;
    }
}
