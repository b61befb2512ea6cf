/*
 * Turns JSON text from the server into Java collections: parseJson uses Gson to build a list of
 * evaluation statistics entities, and parseJosnData uses org.json to build a score-to-count map.
 * The two methods share no state and can be called in any order.
 */
package guider.guaipin.com.guaipinguider.util;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import guider.guaipin.com.guaipinguider.entity.StatEvaluationsWithUserEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	
	
	/***gson解析*/
	public static List<StatEvaluationsWithUserEntity> parseJson(String str){
        List<StatEvaluationsWithUserEntity> leData = new ArrayList<StatEvaluationsWithUserEntity>();  
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // entity objects rather than generic maps.
        Type tp = new TypeToken<LinkedList<StatEvaluationsWithUserEntity>>() {}.getType();  
        Gson gson = new Gson(); 
        LinkedList<StatEvaluationsWithUserEntity> gsonList =  gson.fromJson(str, tp);  
        // Copies the elements into an ArrayList, keeping their JSON order.
        for (Iterator<StatEvaluationsWithUserEntity> iterator = gsonList.iterator(); iterator.hasNext();) {  
            StatEvaluationsWithUserEntity  statEvaluationsWithUserEntity = iterator.next();  
            leData.add(statEvaluationsWithUserEntity);
        }
		return leData; 
    }  
	
	
	/***Json解析*/
	@SuppressLint("UseSparseArrays") public static Map<Integer, Integer> parseJosnData(String jsonData){
		Map<Integer, Integer> map=new HashMap<Integer, Integer>();
		try {
			JSONArray jsonArray=new JSONArray(jsonData);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj=	(JSONObject) jsonArray.get(i);
				// Each element needs integer Score and CNT fields: [{"Score":5,"CNT":3}] yields
				// {5=3}, and a repeated Score keeps its last CNT.
				int key=jsonObj.getInt("Score");
				int value=jsonObj.getInt("CNT");
				map.put(key, value);
			}
			} catch (JSONException e) {
				// On a parse error the map keeps only the entries read before it.
				e.printStackTrace();
			}
		return map;
		
	}
	
}
