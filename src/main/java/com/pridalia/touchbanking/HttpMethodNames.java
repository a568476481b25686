/*
 * Maps an HTTP method annotation type to the name of its HTTP method. getHttpMethod compares the
 * given class by identity with GET, PUT, POST, DELETE and PATCH in that order and returns the
 * string for the first match. Those strings come from XorStrings.getChars and R$1.toString calls,
 * not from the *_METHOD constants. A null argument or any other annotation type matches no branch
 * and yields null.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.restclient.http.DELETE;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.PATCH;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.PUT;

import java.lang.annotation.Annotation;

/**
 * This utility class maintains HttpMethodNames and contains a mapping between Method Annotations
 * and their respective HTTP method string name.
 */
final public class HttpMethodNames
{
    public static final String GET_METHOD = "GET";
    public static final String POST_METHOD = "POST";
    public static final String PUT_METHOD = "PUT";
    public static final String DELETE_METHOD = "DELETE";
    public static final String PATCH_METHOD = "PATCH";


    public static String getHttpMethod(Class<? extends Annotation> methodAnnotationType)
    {
        // Stays null unless one of the five branches below matches.
        String method = null;
        if(methodAnnotationType == GET.class)
        {
            method = XorStrings.getChars(-111, "");
        }
        else if(methodAnnotationType == PUT.class)
        {
            method = XorStrings.getChars(5, "");
        }
        else if(methodAnnotationType == POST.class)
        {
            method = R$1.toString("", 35);
        }
        else if(methodAnnotationType == DELETE.class)
        {
            method = XorStrings.getChars(81, "");
        }
        else if(methodAnnotationType == PATCH.class)
        {
            method = XorStrings.getChars(53, "");
        }
        return method;
    }
}
