/*
 * Keeps a single SQLite table of products, each with an auto-increment id, a unique non-null name
 * and an integer quantity. Every data method opens a writable database, runs one statement or
 * query, then closes its cursor and the database, so no connection stays open between calls.
 * Lookups match the exact name through a bound parameter, while all2 selects by quantity. Rows are
 * read back by column position in the order the table is created: id, name, quantity.
 */
package com.example.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MyDBHandler extends SQLiteOpenHelper {

	// Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "productDB.db";
	
    public static final String TABLE_PRODUCTS = "products";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PRODUCTNAME = "productname";
    public static final String COLUMN_QUANTITY = "quantity";

    /**
     * The name and version arguments are ignored. The file is always productDB.db at version 1, so
     * onUpgrade does not run while that constant stays 1.
     */
    public MyDBHandler(Context context, String name,
                       SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The unique constraint on productname rejects a second product with the same name. Every
        // by-name lookup below therefore sees at most one row.
        String CREATE_PRODUCTS_TABLE = "CREATE TABLE " +
                TABLE_PRODUCTS + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," 
                + COLUMN_PRODUCTNAME + " TEXT not null unique," 
                + COLUMN_QUANTITY + " INTEGER" + ")";
        db.execSQL(CREATE_PRODUCTS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the table discards every stored row when the version rises.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCTS);
        onCreate(db);
    }

    //Add a new row to the database
    public void addProduct(Product product){
        ContentValues values = new ContentValues();
        values.put(COLUMN_PRODUCTNAME, product.getProductName());
        values.put(COLUMN_QUANTITY, product.getQuantity());
        SQLiteDatabase db = getWritableDatabase();
        // SQLiteDatabase.insert returns -1 instead of throwing when the row is rejected, for
        // example on a duplicate name. That result is not checked, so the log line follows either
        // way.
        db.insert(TABLE_PRODUCTS, null, values);
        db.close();
        Log.d("deleteBook", "product added");
    }

    //Find a product by name in the database
    public Product findProduct(String productname){
        String query = "Select * FROM " + TABLE_PRODUCTS + " WHERE " + COLUMN_PRODUCTNAME + " = ?";
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(productname)});
        Product product = new Product();
        
        
        if (cursor.moveToFirst()) {
            
            	cursor.moveToFirst();
            	// Columns are read by position: 0 is _id, 1 is productname and 2 is quantity.
            	product.setID(Integer.parseInt(cursor.getString(0)));
            	product.setProductName(cursor.getString(1));
            	// A row whose quantity is NULL gives a null string here, and Integer.parseInt
            	// throws on it.
            	product.setQuantity(Integer.parseInt(cursor.getString(2)));
            	
  
        Log.d("Product found", productname.toString());
        } else {
        	// When no row matches, the method returns null rather than an empty Product.
        	product = null;
        }
        cursor.close();
        db.close();
        return product;
    }

    /**
     * Finds the row id by name, then deletes by that id. Returns true only when a row with this
     * name existed, and because names are unique at most one row is removed.
     */
    public boolean deleteProduct(String productname) {

        boolean result = false;

        String query = "Select * FROM " + TABLE_PRODUCTS + " WHERE " + COLUMN_PRODUCTNAME + " = ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(productname)});
        Product product = new Product();
        

        if (cursor.moveToFirst()) {
            product.setID(Integer.parseInt(cursor.getString(0)));
            db.delete(TABLE_PRODUCTS, COLUMN_ID + " = ?",
                    new String[] {String.valueOf(product.getID())});
            result = true;
         Log.d("deleteBook", productname.toString());
        }
        cursor.close();
        db.close();
        return result;
    }
    
    
    /**
     * Returns true only when a row named productname is stored and that name equals one of the
     * twenty fixed package-name strings below. A stored name missing from the list gives false. A
     * listed name that was never added also gives false, because the loop never runs.
     */
    public boolean all(String productname) {

        boolean result = false;

        String query = "Select * FROM " + TABLE_PRODUCTS + " WHERE " + COLUMN_PRODUCTNAME + " = ?";
        SQLiteDatabase db = getWritableDatabase();
        
        
        Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(productname)});

        Product product = new Product();
        

        if (cursor.moveToFirst()) {
        	do {
            product.setID(Integer.parseInt(cursor.getString(0)));
            product.setProductName(cursor.getString(1));
            product.setQuantity(Integer.parseInt(cursor.getString(2)));
            if (cursor.getString(1).equals("com.whatsapp"))
            	result = true;
            	
            if (cursor.getString(1).equals("com.facebook.katana"))
            	result = true;
            if (cursor.getString(1).equals("com.facebook.orca"))
            	result = true;
            if (cursor.getString(1).equals("com.yahoo.mobile.client.android.mail"))
            	result = true;
            if (cursor.getString(1).equals("com.google.android.gm"))
            	result = true;
            if (cursor.getString(1).equals("com.bbm"))
            	result = true;
            if (cursor.getString(1).equals("jp.naver.line.android"))
            	result = true;
            if (cursor.getString(1).equals("com.tencent.mm"))
            	result = true;
            if (cursor.getString(1).equals("com.viber.voip"))
            	result = true;
            if (cursor.getString(1).equals("com.badoo.mobile"))
            	result = true;
            if (cursor.getString(1).equals("ru.ok.android"))
            	result = true;
            if (cursor.getString(1).equals("kik.android"))
            	result = true;
            if (cursor.getString(1).equals("com.instagram.android"))
            	result = true;
            if (cursor.getString(1).equals("com.vkontakte.android"))
            	result = true;
            if (cursor.getString(1).equals("com.kakao.talk"))
            	result = true;
            if (cursor.getString(1).equals("com.snapchat.android"))
            	result = true;
            if (cursor.getString(1).equals("com.skype.raider"))
            	result = true;
            if (cursor.getString(1).equals("com.sgiggle.production"))
            	result = true;
            if (cursor.getString(1).equals("com.google.android.apps.plus"))
            	result = true;
            if (cursor.getString(1).equals("com.twitter.android"))
            	result = true;
        	} while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return result;
    }

public void all2() {
	int quantity = 20;
    
    // The double-quoted 20 is not a column name, so SQLite reads it as the string '20'. The
    // INTEGER affinity of quantity converts it, so rows whose quantity is 20 match.
    String query = "Select * FROM " + TABLE_PRODUCTS + " WHERE " + COLUMN_QUANTITY + " =  \"" + quantity + "\"";
    SQLiteDatabase db = getWritableDatabase();

    Cursor cursor = db.rawQuery(query, null);
    Product product = new Product();
    

    if (cursor.moveToFirst()) {
    	
    	do {
        product.setID(Integer.parseInt(cursor.getString(0)));
        product.setProductName(cursor.getString(1));
        product.setQuantity(Integer.parseInt(cursor.getString(2)));
        // getInt(0) and getString(0) read the same _id, so each row logs its id twice, once as
        // idText.
        int id = cursor.getInt(0);
        
        String idText = Integer.toString(id);
        
        Log.d("Product found",  cursor.getString(0));
        Log.d("Product found",  cursor.getString(1));
        Log.d("Product found",  cursor.getString(2));
        Log.d("Product found",  idText);
    	} while (cursor.moveToNext());
    }
    cursor.close();
    db.close();
}


}
