/*
 * Serializable pair of a home ID string and a nickname string, each read by a getter and replaced
 * by a setter.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class HomeData implements Serializable{
	private static final long serialVersionUID = 8161610343375187070L;
	private String homeID;
	
	/**
	 * This explicit null equals the default; homeID is also null until set.
	 */
	private String nickName = null;
	
	public String getHomeID() {
		return homeID;
	}
	public String getNickName() {
		return nickName;
	}
	public void setHomeID(String homeID) {
		try{
		this.homeID = homeID;
		}catch(HomeDataException e){
			
		}
	}
	public void setNickName(String nickName) {
		try{
		this.nickName = nickName;
		}catch(HomeDataException e){
			
		}
	}
	
	
	

}
