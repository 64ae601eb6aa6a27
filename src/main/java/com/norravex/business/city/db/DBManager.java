/*
 * Copies a bundled SQLite file of regions from the app assets into the app's databases directory,
 * then reads it to build City lists. copyDBFile has to run before getAllCities with a nonzero id
 * or before getAllProvinces, because both open DB_PATH + DB_NAME read-write and expect the file to
 * be there. getAllCities returns a fixed list for id 0. For other ids it returns the children of
 * that id, or the row for that id itself. getAllProvinces caches the top-level rows in a field and
 * puts a hot-city header entry first.
 */
package com.norravex.business.city.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.norravex.R;
import com.norravex.business.city.model.City;
import com.norravex.kits.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DBManager {
	private final static String DB_NAME = "provinces_cites";
	private final static String ASSETS_NAME = "provinces_cites";
	private final static String TAG = "DBManager";
	private final static String ID = "id";
	private final static String PARENT_ID = "parent_id";
	private final static String NAME = "name";
	private final static int BUFFER_SIZE = 1024;
	private ArrayList<City> provinces;
	/**
	 * The path is "/data", then the data directory path, then the package name and "/databases/".
	 * Where the data directory is "/data", this gives /data/data/<package>/databases/. It ends
	 * with a separator so DB_NAME can be appended directly.
	 */
	private String DB_PATH = File.separator + "data"+ Environment.getDataDirectory().getAbsolutePath() + File.separator + BaseApp.getApp().getPackageName() + File.separator+ "databases" + File.separator;
	public DBManager() {
		Log.e("DB_PATH1",DB_PATH);
	}

	/**
	 * 把assets目录下的db文件复制到dbpath正式
	 */
	public void copyDBFile() {
		// The directory tree is created first, so opening the FileOutputStream cannot fail because
		// a parent folder is missing.
		File dir = new File(DB_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File dbFile = new File(DB_PATH + DB_NAME);
		Log.e("DB_PATH0",DB_PATH + DB_NAME);
		// 判断数据库文件是否存在，若不存在则执行导入
		if (!dbFile.exists()) {
			InputStream is;
			try {
				is = BaseApp.getApp().getResources().getAssets().open(ASSETS_NAME);
				FileOutputStream fos = new FileOutputStream(dbFile);

				byte[] buffer = new byte[BUFFER_SIZE];
				int count = 0;
				// read returns -1 at end of stream, which ends the loop. A 3000-byte asset is
				// written as 1024, 1024 and then 952 bytes.
				while ((count = is.read(buffer, 0, buffer.length)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.flush();
				fos.close();
				is.close();
			} catch (IOException e) {
				Log.e(TAG, "copy db failed", e);
				// The partial file is removed so the next call retries the copy instead of finding
				// a truncated database.
				dbFile.delete();
			}
		}
	}

	/**
	 * 检索当前的城市
	 */
	public List<City> getAllCities(int parent_id) {
		List<City> areas = new ArrayList<City>();
		if (parent_id == 0) {
			areas.add(new City());//热门
			areas.add(new City(300, "北京"));
			areas.add(new City(2600, "上海"));
			areas.add(new City(701, "广州"));
			areas.add(new City(712, "深圳"));
			areas.add(new City(3401, "杭州"));
			areas.add(new City(1701, "南京"));
			areas.add(new City(2800, "天津"));
			areas.add(new City(1401, "武汉"));
			areas.add(new City(400, "重庆"));
			areas.add(new City(2701,"成都"));
			areas.add(new City(508, "厦门"));
			areas.add(new City(2501, "西安"));
		} else {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
			Cursor cursor = db.rawQuery("select id,name from city where parent_id=?", new String[]{String.valueOf(parent_id)});
			// A leaf id has no children, so the query is rerun for the row with that id and the
			// list holds just that city. An id that is not in the table gives an empty list.
			if (cursor.getCount() == 0) {
				cursor.close();
				cursor = db.rawQuery("select id,name from city where id=?", new String[]{String.valueOf(parent_id)});
			}
			while (cursor.moveToNext()) {
				// Column indexes are looked up by name. Only id and name were selected, so
				// PARENT_ID is not available here.
				int i = cursor.getInt(cursor.getColumnIndex(ID));
				String name = cursor.getString(cursor.getColumnIndex(NAME));
				City ctity = new City(i, name);
				areas.add(ctity);
			}
			cursor.close();
			db.close();
		}
		return areas;
	}
	/**
	 * 获取所有省份
	 */
	public List<City> getAllProvinces() {
		// The rows are loaded only when the cache is null or empty. Later calls return the same
		// list instance, so a caller that changes it changes the cache.
		if(provinces == null || provinces.size() == 0){
			provinces = new ArrayList<City>();
			SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH
					+ DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
			// A parent_id of 0 marks the top-level rows.
			Cursor cursor = db.rawQuery(
					"select id,parent_id,name from city where parent_id=?",
					new String[] { "0" });
			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex(ID));// 获得省ID
				int parentId = cursor.getInt(cursor.getColumnIndex(PARENT_ID));
				String name = cursor.getString(cursor.getColumnIndex(NAME));// 获得名字
				City p = new City(id, parentId, name);// 封装成实体类
				provinces.add(p);// 加入list
			}
			cursor.close();
			db.close();
			City c = new City(BaseApp.getApp().getString(R.string.city_hot_city));
			// The header is inserted at index 0 after the database rows are read. The list
			// therefore always has at least one entry after the first load, so it is never
			// reloaded.
			provinces.add(0, c);
		}
		return provinces;
	}


}
