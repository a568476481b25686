/*
 * Serializable wrapper holding one HomeData array, stored and returned as the same reference.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class HomeDataList implements Serializable{
	private static final long serialVersionUID = -8422564612650579906L;
	private HomeData [] homeData; 
	
	public HomeData[] getHomeData() {
		return homeData;
	}
	public void setHomeData(HomeData[] homeData) {
		try{
		this.homeData = homeData;
		}catch(HomeDataListException e){
			
		}
	}

}
