/*
 * Serializable record of one query: an id, query text, a QueryOptions list, an int query type and
 * a response string, each with a getter and setter. toString appends a label before each field
 * value, producing the labels through XorStrings.getChars and R$1.toString.
 */
package com.pridalia.common.dto;

import com.android.volley.R$1;
import com.pridalia.touchbanking.XorStrings;

import java.io.Serializable;
import java.util.List;

public class IDVQuery implements Serializable {

	private static final long serialVersionUID = 7615328103529223693L;

	private String id;
	private String query;
	private List<QueryOptions> queryOptions;
	/**
	 * Primitive int, so it reads 0 before setQueryType runs.
	 */
	private int queryType;
	private String response;

	public String getId() {
		return id;
	}

	public String getQuery() {
		return query;
	}

	public List<QueryOptions> getQueryOptions() {
		return queryOptions;
	}

	public int getQueryType() {
		return queryType;
	}

	public String getResponse() {
		return response;
	}

	public void setId(String id) {
		try{
		this.id = id;
		}catch(IDVQueryException e){
			
		}
	}

	public void setQuery(String query) {
		try{
		this.query = query;
		}catch(IDVQueryException e){
			
		}
	}

	public void setQueryOptions(List<QueryOptions> queryOptions) {
		try{
		this.queryOptions = queryOptions;
		}catch(IDVQueryException e){
			
		}
	}

	public void setQueryType(int queryType) {
		try{
		this.queryType = queryType;
		}catch(IDVQueryException e){
			
		}
	}

	public void setResponse(String response) {
		try{
		this.response = response;
		}catch(IDVQueryException e){
			
		}
	}

	// Field labels are decoded at runtime; the branching is driven by parsed flag strings.
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// initialFlag parses to 0, so the else branch sets flag to "0", step to 4 and idLabelKey
		// to 199.
		int initialFlag = Integer.parseInt("0");
		int optionsLabelKey = 1;
		int step;
		int idLabelKey;
		String flag;
		if (initialFlag != 0) {
			flag = "0";
			step = 15;
			idLabelKey = 1;
		} else {
			flag = "0";
			step = 4;
			idLabelKey = 199;
		}
		int typeLabelBase = 0;
		// step is 4, so the XorStrings.getChars(199, "") label goes first and step resets to 0.
		if (step != 0) {
			builder.append(XorStrings.getChars(idLabelKey, ""));
			flag = "0";
			step = 0;
		} else {
			step += 6;
		}
		// Every flag assignment here is "0", so each parseInt test takes its else branch; id
		// follows, with StringBuilder writing null as the text null, and step becomes 13.
		if (Integer.parseInt(flag) != 0) {
			step += 12;
		} else {
			builder.append(id);
			step += 13;
			flag = "0";
		}
		String typeLabelText = null;
		String queryLabelText;
		int queryLabelNumerator;
		int queryLabelDivisor;
		// step is 13, so the first branch picks an empty text and 355 / 97, which integer division
		// makes 3, for the label before query.
		if (step != 0) {
			queryLabelText = "";
			flag = "0";
			step = 0;
			queryLabelNumerator = 355;
			queryLabelDivisor = 97;
		} else {
			step += 12;
			queryLabelNumerator = 256;
			queryLabelText = null;
			queryLabelDivisor = 0;
		}
		if (Integer.parseInt(flag) != 0) {
			step += 14;
		} else {
			builder.append(R$1.toString(queryLabelText, queryLabelNumerator / queryLabelDivisor));
			step += 3;
			flag = "0";
		}
		if (step != 0) {
			builder.append(query);
			flag = "0";
			step = 0;
		} else {
			step += 7;
		}
		int responseLabelFactor;
		int responseLabelMultiplier;
		String responseLabelText;
		// Else branch sets 41 * 61 = 2501 as the R$1 label argument before response, and step
		// reaches 6.
		if (Integer.parseInt(flag) != 0) {
			step += 13;
			responseLabelFactor = 0;
			responseLabelMultiplier = 0;
			responseLabelText = null;
		} else {
			responseLabelText = "";
			responseLabelFactor = 41;
			responseLabelMultiplier = 61;
			step += 6;
			flag = "0";
		}
		if (step != 0) {
			builder.append(R$1.toString(responseLabelText, responseLabelFactor * responseLabelMultiplier));
			flag = "0";
			step = 0;
		} else {
			step += 5;
		}
		if (Integer.parseInt(flag) != 0) {
			step += 7;
		} else {
			builder.append(response);
			step += 10;
			flag = "0";
		}
		// step is 10 after response, so optionsLabelKey changes from 1 to -17 for the next
		// XorStrings label.
		if (step != 0) {
			optionsLabelKey = -17;
			flag = "0";
			step = 0;
		} else {
			step += 6;
		}
		if (Integer.parseInt(flag) != 0) {
			step += 7;
		} else {
			builder.append(XorStrings.getChars(optionsLabelKey, ""));
			step += 5;
			flag = "0";
		}
		int optionsStep;
		// queryOptions is appended through String.valueOf, so a null list shows as null.
		if (step != 0) {
			builder.append(queryOptions);
			flag = "0";
			optionsStep = 0;
		} else {
			optionsStep = step + 15;
		}
		int typeLabelOffset;
		// Else branch gives 40 + -25 = 15 as the last R$1 label argument; optionsStep becomes 4,
		// so that label precedes queryType.
		if (Integer.parseInt(flag) != 0) {
			optionsStep += 8;
			typeLabelOffset = 0;
		} else {
			typeLabelText = "";
			typeLabelBase = 40;
			typeLabelOffset = -25;
			optionsStep += 4;
			flag = "0";
		}
		if (optionsStep != 0) {
			builder.append(R$1.toString(typeLabelText, typeLabelBase + typeLabelOffset));
			flag = "0";
		}
		if (Integer.parseInt(flag) == 0) {
			builder.append(queryType);
		}
		return builder.append("").toString();
	}
}
