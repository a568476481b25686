/*
 * Serializable holder of two token strings that Gson binds to the JSON keys "1" and "2".
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageTokens implements Serializable{
	 @Expose
	    @SerializedName("1")
	    private String token1;
	    /**
	     * token2 binds to key "2"; renaming either field leaves the JSON keys unchanged.
	     */
	    @Expose
	    @SerializedName("2")
	    private String token2;

	    /**
	     * 
	     * @return
	     *     The token1
	     */
	    public String getToken1() {
	        return token1;
	    }
	    

	    /**
	     * 
	     * @return
	     *     The token2
	     */
	    public String getToken2() {
	        return token2;
	    }

	    /**
	     * 
	     * @param token1
	     *     The 1
	     */
	    public void setToken1(String token1) {
	    	try{
	        this.token1 = token1;
	    	}catch(ImageTokensException e){
	    		
	    	}
	    }

	    /**
	     * 
	     * @param token2
	     *     The 2
	     */
	    public void setToken2(String token2) {
	    	try{
	        this.token2 = token2;
	    	}catch(ImageTokensException e){
	    		
	    	}
	    }
	    

}
