/*
 * Carries a profile reply made of contact, person-info and name objects, each with a getter and a
 * setter that stores the reference as given. Its toString follows a fixed chain of flag and step
 * checks that, from the values it starts with, joins three computed label pieces with the three
 * fields.
 */
package com.pridalia.common.dto;

import com.android.volley.R$1;
import com.pridalia.touchbanking.XorStrings;

import java.io.Serializable;

public class UserProfileData implements Serializable {
	private static final long serialVersionUID = 634195553299805123L;
	private ContactInfo contactInfoRs=null; 
	private PersonInfo personInfoRs=null; 
	private PersonName personNameRs=null; 
	
	public ContactInfo getContactInfoRs(){ return contactInfoRs;}
	public PersonInfo getPersonInfoRs(){ return personInfoRs;}
	public PersonName getPersonNameRs(){ return personNameRs;}

	public void setContactInfoRs(ContactInfo arg){try{contactInfoRs=arg;}catch(UserProfileDataException e){}}
	public void setPersonInfoRs(PersonInfo arg){try{personInfoRs=arg;}catch(UserProfileDataException e){}}
	public void setPersonNameRs(PersonName arg){try{personNameRs=arg;}catch(UserProfileDataException e){}}

	// Field labels are decoded at runtime; the branches steer which parts get appended.
	@Override
	public String toString(){
		StringBuilder temp=new StringBuilder();
		int guard=Integer.parseInt("0");
		int nameStep=0;
		String prefix;
		String flagText;
		int keyHigh;
		int keyLow;
		int startStep;
		// guard parses to 0, so the else branch runs and startStep becomes 10, which picks the
		// first append below with the key keyHigh-keyLow = -56 - (-25) = -31.
		if(guard!=0){
			prefix=null;
			flagText="0";
			keyHigh=0;
			keyLow=0;
			startStep=13;
		}else{
			prefix="";
			keyHigh=-56;
			keyLow=-25;
			startStep=10;
			flagText="0";
		}
		int step;
		if(startStep!=0){
			temp.append(R$1.toString(prefix,keyHigh-keyLow));
			flagText="0";
			step=0;
		}else{
			step=startStep+13;
		}
		if(Integer.parseInt(flagText)!=0){
			step+=12;
		}else{
			temp.append(personInfoRs);
			step+=13;
			flagText="0";
		}
		// Trace from here: step is 13, so middleKey becomes -7, step becomes 6 and personNameRs is
		// appended; then nameStep reaches 14 with tailKey 95, so the last piece and contactInfoRs
		// follow.
		int tailKey=1;
		int middleKey;
		if(step!=0){
			flagText="0";
			step=0;
			middleKey=-7;
		}else{
			step+=11;
			middleKey=1;
		}
		if(Integer.parseInt(flagText)!=0){
			step+=7;
		}else{
			temp.append(XorStrings.getChars(middleKey,""));
			step+=6;
			flagText="0";
		}
		if(step!=0){
			temp.append(personNameRs);
			flagText="0";
		}else{
			nameStep=step+8;
		}
		if(Integer.parseInt(flagText)!=0){
			nameStep+=11;
		}else{
			tailKey=95;
			nameStep+=14;
			flagText="0";
		}
		if(nameStep!=0){
			temp.append(XorStrings.getChars(tailKey,""));
			flagText="0";
		}
		if(Integer.parseInt(flagText)==0){
			// StringBuilder.append writes a null field as the text null, so an unset field still
			// yields a string.
			temp.append(contactInfoRs);
		}
		return temp.append("").toString();
	}
	
}
