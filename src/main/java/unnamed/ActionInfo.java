/*
 * Holds one action entry and moves it between three forms: a JSON object from the server, a
 * newline-separated string, and a field-for-field copy. The JSON constructor fills each field from
 * its key, or from the field default when the key is missing. serialize writes eighteen lines in a
 * fixed order, and the string constructor reads them back by position. clone and copy both return
 * the same shallow copy.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class ActionInfo implements Serializable, Cloneable {

	private static final long serialVersionUID = -2263946240402513658L;



	@Override
	public final Object clone()
	{
		return this.copy();
	}
	
	
	public int actionId = 0;
	public int actionType = 0;
	public String actionName = "";
	public int zid = 0;
	public String sourceId="";
	public String description="";
	public String actionParam="";
	public String img="";
	public int category = 0;
	public boolean defaultAction = false;
	public int uiControl = 0;
	public int cacheTime = 0;
	private String confirmTitle="";;
	public boolean uiWindows = false;
	/**
	 * Unlike the other flags, uiBack defaults to true, both here and when the UIBack key is absent
	 * from the JSON.
	 */
	public boolean uiBack = true;
	public String apiUrl="";
	public int dynaId =0;
	public ActionInfo()
	{
		
	}
	
	private int unReadCount = 0;

	
	
	
	/**
	 * Every key is optional, and a missing key gives the same default as the field initializer. A
	 * key that is present with the wrong type makes its getter throw JSONException, which aborts
	 * the whole object.
	 */
	public ActionInfo(JSONObject json) throws JSONException
	{
		this.actionId = json.has("ActionID")?json.getInt("ActionID"):0;
		this.actionType = json.has("ActionType")?json.getInt("ActionType"):0;
		this.actionName = json.has("ActionName")?json.getString("ActionName"):"";
		this.zid = json.has("ZID")?json.getInt("ZID"):0;
		this.sourceId = json.has("SourceID")?json.getString("SourceID"):"";
		this.description = json.has("Description")?json.getString("Description"):"";
		this.actionParam = json.has("ActionParam")?json.getString("ActionParam"):"";
		this.defaultAction = json.has("DefaultAction")?json.getBoolean("DefaultAction"):false;
		this.img = json.has("IMG")?json.getString("IMG"):"";
		this.uiControl = json.has("UIControl")?json.getInt("UIControl"):0;
		this.cacheTime = json.has("CacheTime")?json.getInt("CacheTime"):0;
		this.confirmTitle = json.has("ConfirmTitle")?json.getString("ConfirmTitle"):"";
		this.uiWindows = json.has("UIWindows")?json.getBoolean("UIWindows"):false;
		this.uiBack = json.has("UIBack")?json.getBoolean("UIBack"):true;
		this.apiUrl = json.has("APIURL")?json.getString("APIURL"):"";
		this.dynaId = json.has("DynaID")?json.getInt("DynaID"):0;
		this.unReadCount = json.has("UnReadCount")?json.getInt("UnReadCount"):0;
		this.category = json.has("Category")?json.getInt("Category"):0;
		
	}
	
	/**
	 * Reads the layout written by serialize, one field per line. With fewer than 10 lines every
	 * field keeps its default. With 10 to 15 lines the fields through uiControl are filled; 16
	 * lines add cacheTime through dynaId, 17 add unReadCount and 18 add category. A non-numeric
	 * line in a numeric slot throws NumberFormatException.
	 */
	public ActionInfo(String serialized)
	{
		String[] arrResult = serialized.split("\n");
		if(arrResult.length>= 10)
		{
			int index=0;
			this.zid = Integer.parseInt(arrResult[index++]);
			this.actionId = Integer.parseInt(arrResult[index++]);
			this.actionType = Integer.parseInt(arrResult[index++]);
			this.actionName = arrResult[index++];
			this.sourceId = arrResult[index++];
			this.defaultAction = false;
			this.description = "";
			// the serialized defaultAction and description lines are skipped
			index += 2;
			this.actionParam = arrResult[index++];
			this.img = arrResult[index++];
			this.uiControl = Integer.parseInt(arrResult[index++]);
			if(arrResult.length>=16)
			{
				this.cacheTime = Integer.parseInt(arrResult[index++]);
				this.confirmTitle =  arrResult[index++];
				this.uiWindows = Boolean.parseBoolean(arrResult[index++]);
				this.uiBack = Boolean.parseBoolean( arrResult[index++]);
				this.apiUrl = arrResult[index++];
				this.dynaId = Integer.parseInt(arrResult[index++]);
			}
			if(arrResult.length>=17)
			{
				this.unReadCount = Integer.parseInt(arrResult[index++]);
			}
			if(arrResult.length>=18)
			{
				this.category = Integer.parseInt(arrResult[index++]);
			}
		}
	}

	 
	/**
	 * Object.clone copies every field, and all of them are primitives or immutable strings, so the
	 * copy shares no mutable state. Since the class implements Cloneable, the catch branch is not
	 * reached and the copy is returned.
	 */
	public final ActionInfo copy() {
		 ActionInfo clone = null;
		try {
			clone = (ActionInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return clone;
	}
	
	/**
	 * Each field takes exactly one line, in the order the string constructor expects. A string
	 * field must therefore not contain a newline, or every later field shifts by one position when
	 * the text is read back.
	 */
	public final String serialize()
	{
		return  ""+ zid+ "\n"+ this.actionId+ "\n"+ this.actionType+ "\n"+ this.actionName+ "\n"+ this.sourceId+ "\n"+
				this.defaultAction+ "\n"+ this.description+ "\n"+ this.actionParam+ "\n"+ this.img+ "\n"+ this.uiControl+
				"\n"+ this.cacheTime+ "\n"+ this.confirmTitle+ "\n"+ this.uiWindows+ "\n"+ this.uiBack+ "\n"+ this.apiUrl+ "\n"+ this.dynaId+ "\n"+unReadCount+ "\n"+category;
	}
	
	
	
	
}
