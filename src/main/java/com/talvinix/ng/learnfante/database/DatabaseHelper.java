/*
 * Reads and updates a prebuilt SQLite table named learn and turns its rows into Word objects.
 * Every method first calls openDatabase, which opens the database file directly; the list methods
 * walk a cursor into an ArrayList and close the handle before returning. add_favourite,
 * remove_favourite and isFavourite leave it open for the next openDatabase call to reuse. The
 * SQLiteOpenHelper hooks are empty, so nothing here creates the table and the file must already
 * exist at the app's database path. All readers map columns by position, so the table's column
 * order must match what Word expects.
 */
package com.talvinix.ng.learnfante.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvinix.ng.learnfante.model.Word;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Table that every query below reads or updates.
     */
    public final String LEARN_TABLE = "learn";
    private Context mContext;
    /**
     * Shared handle; openDatabase reuses it while it is open.
     */
    private SQLiteDatabase mDatabase;
    public static final String DBNAME = "learnfante_db";
    public static final String DBLOCATION = "/data/data/com.talvinix.ng.learnfante/databases/";
    public DatabaseHelper(Context context) {
        // The helper's own open and create path is not used by the methods below; they open the
        // file themselves through openDatabase.
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    /**
     * Opens the file at getDatabasePath(DBNAME) read-write without the create flag, so
     * SQLiteDatabase throws if the file is missing; a handle that is still open is kept.
     */
    public void openDatabase(){
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if(mDatabase != null && mDatabase.isOpen()){
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath,null,SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Does nothing when no handle was ever opened.
     */
    public void closeDatabase(){
        if(mDatabase!=null){
            mDatabase.close();
        }
    }


    /**
     * Rows whose type equals which, ordered by id. With no match the list is empty, because
     * moveToFirst fails and isAfterLast is then true.
     */
    public ArrayList<Word> getListOfWords(String which){
        ArrayList<Word>  wordList = new ArrayList<Word>();
        openDatabase();
        Cursor cursor = mDatabase.query(
                LEARN_TABLE,
                null,
                "type=?",
                new String[]{which},
                null,
                null,
                "id");

        Word obj;
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            // A null column list selects every column, so indexes 0 to 5 follow the table's
            // declared order. Index 4 becomes a boolean by comparison with 1, the same column that
            // isFavourite reads as the flag.
            obj = new Word(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    (cursor.getInt(4)==1), cursor.getString(5));
            wordList.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return wordList;
    }

    /**
     * Rows whose favourite is 1, in whatever order SQLite returns them.
     */
    public ArrayList<Word> getFavouriteList(){
        ArrayList<Word>  favouriteList = new ArrayList<Word>();
        openDatabase();
        Cursor cursor = mDatabase.query(
                LEARN_TABLE,
                null,
                "favourite=?",
                new String[]{"1"},
                null,
                null,
                null);

        Word obj;
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            obj = new Word(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    (cursor.getInt(4)==1), cursor.getString(5));
            favouriteList.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return favouriteList;
    }

    /**
     * Writes the same string 1 that getFavouriteList binds in its filter. An unknown id updates no
     * rows, and the handle stays open.
     */
    public void add_favourite(int id){
        openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("favourite","1");
        mDatabase.update(LEARN_TABLE, cv, "id =? ", new String[]{String.valueOf(id)});
    }

    /**
     * Writing 0 drops the row from getFavouriteList and makes isFavourite return false.
     */
    public void remove_favourite(int id){
        openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("favourite","0");
        mDatabase.update(LEARN_TABLE, cv, "id =? ", new String[]{String.valueOf(id)});
    }

    /**
     * Looks up one row by id; an unknown id gives false. Only the first row is read.
     */
    public boolean isFavourite(int id) {
        boolean  fav = false;
        openDatabase();
        Cursor cursor = mDatabase.query(
                LEARN_TABLE,
                null,
                "id=?",
                new String[]{String.valueOf(id)},
                null,
                null,
                null);
        if(cursor.getCount()==0){
            fav = false;
            cursor.close();
            return fav;
        }
        else{
            // From its start position before the first row, moveToNext lands on the first row.
            cursor.moveToNext();
                fav = (cursor.getInt(4)==1);
            cursor.close();
            return fav;
        }
    }
    /**
     * Level one covers six types. With only_has_sound the extra clause drops rows whose sound is
     * no_sound, and the != comparison also drops rows whose sound is NULL. The count of ? marks
     * must match the argument array: six types plus no_sound, seven in all.
     */
    public ArrayList<Word> getLevelOneList(boolean only_has_sound){
        ArrayList<Word>  wordList = new ArrayList<Word>();
        openDatabase();
        Cursor cursor;
        if(only_has_sound){
            cursor = mDatabase.query(
                    LEARN_TABLE,
                    null,
                    "type IN (?, ?, ?, ?, ?, ?) AND sound != ?",
                    new String[]{"greeting", "family", "numbers", "animals", "conjugation", "colours", "no_sound"},
                    null,
                    null,
                    null);
        }else {
            cursor = mDatabase.query(
                    LEARN_TABLE,
                    null,
                    "type IN (?, ?, ?, ?, ?, ?)",
                    new String[]{"greeting", "family", "numbers", "animals", "conjugation", "colours"},
                    null,
                    null,
                    null);
        }

        Word obj;
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            obj = new Word(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    (cursor.getInt(4)==1),
                    cursor.getString(5));
            wordList.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return wordList;
    }

    /**
     * Same shape with five types, so the sound-filtered query binds six values. There is no ORDER
     * BY, so row order is left to SQLite.
     */
    public ArrayList<Word> getLevelTwoList(boolean only_has_sound){
        ArrayList<Word>  wordList = new ArrayList<Word>();
        openDatabase();
        Cursor cursor;
        if(only_has_sound){
            cursor = mDatabase.query(
                    LEARN_TABLE,
                    null,
                    "type IN (?, ?, ?, ?, ?) AND sound != ?",
                    new String[]{"general_conversation", "food_drinks", "fashion", "fruits_nuts", "dating", "no_sound"},
                    null,
                    null,
                    null);
        }else {
            cursor = mDatabase.query(
                    LEARN_TABLE,
                    null,
                    "type IN (?, ?, ?, ?, ?)",
                    new String[]{"general_conversation", "food_drinks", "fashion", "fruits_nuts", "dating"},
                    null,
                    null,
                    null);
        }

        Word obj;
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            obj = new Word(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    (cursor.getInt(4)==1),
                    cursor.getString(5));
            wordList.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return wordList;
    }

    /**
     * Levels three to five repeat level two's query with their own five types, and their rows are
     * mapped the same way.
     */
    public ArrayList<Word> getLevelThreeList(boolean only_has_sound){
        ArrayList<Word>  wordList = new ArrayList<Word>();
        openDatabase();
        Cursor cursor;
        if(only_has_sound){
            cursor = mDatabase.query(
                    LEARN_TABLE,
                    null,
                    "type IN (?, ?, ?, ?, ?) AND sound != ?",
                    new String[]{"human_anatomy", "shopping", "time_date", "transport", "cooking", "no_sound"},
                    null,
                    null,
                    null);
        }else {
            cursor = mDatabase.query(
                    LEARN_TABLE,
                    null,
                    "type IN (?, ?, ?, ?, ?)",
                    new String[]{"human_anatomy", "shopping", "time_date", "transport", "cooking"},
                    null,
                    null,
                    null);
        }

        Word obj;
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            obj = new Word(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    (cursor.getInt(4)==1),
                    cursor.getString(5));
            wordList.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return wordList;
    }

    public ArrayList<Word> getLevelFourList(boolean only_has_sound){
        ArrayList<Word>  wordList = new ArrayList<Word>();
        openDatabase();
        Cursor cursor;
        if(only_has_sound){
            cursor = mDatabase.query(
                    LEARN_TABLE,
                    null,
                    "type IN (?, ?, ?, ?, ?) AND sound != ?",
                    new String[]{"subjects", "hobbies", "directions", "places", "emergency", "no_sound"},
                    null,
                    null,
                    null);
        }else {
            cursor = mDatabase.query(
                    LEARN_TABLE,
                    null,
                    "type IN (?, ?, ?, ?, ?)",
                    new String[]{"subjects", "hobbies", "directions", "places", "emergency"},
                    null,
                    null,
                    null);
        }

        Word obj;
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            obj = new Word(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    (cursor.getInt(4)==1),
                    cursor.getString(5));
            wordList.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return wordList;
    }

    public ArrayList<Word> getLevelFiveList(boolean only_has_sound){
        ArrayList<Word>  wordList = new ArrayList<Word>();
        openDatabase();
        Cursor cursor;
        if(only_has_sound){
            cursor = mDatabase.query(
                    LEARN_TABLE,
                    null,
                    "type IN (?, ?, ?, ?, ?) AND sound != ?",
                    new String[]{"professions", "housing", "electronics", "well_being", "tourism", "no_sound"},
                    null,
                    null,
                    null);
        }else {
            cursor = mDatabase.query(
                    LEARN_TABLE,
                    null,
                    "type IN (?, ?, ?, ?, ?)",
                    new String[]{"professions", "housing", "electronics", "well_being", "tourism"},
                    null,
                    null,
                    null);
        }

        Word obj;
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            obj = new Word(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    (cursor.getInt(4)==1),
                    cursor.getString(5));
            wordList.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return wordList;
    }

    /**
     * Substring match on english: keyword is wrapped in %, so an empty keyword matches every row
     * whose english is not null, and any % or _ in keyword acts as a wildcard. By default SQLite's
     * LIKE ignores case only for ASCII letters.
     */
    public ArrayList<Word> getSearchList(String keyword){
        ArrayList<Word>  wordList = new ArrayList<Word>();
        openDatabase();
        Cursor cursor = mDatabase.query(
                LEARN_TABLE,
                null,
                "english LIKE ?",
                new String[]{"%"+keyword+"%"},
                null,
                null,
                null);

        Word obj;
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            obj = new Word(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    (cursor.getInt(4)==1),
                    cursor.getString(5));
            wordList.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return wordList;
    }

    /**
     * Schema and data come from the existing file, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Only rows of type numbers, sorted by the number column instead of by id.
     */
    public ArrayList<Word> getNumbersList(){
        ArrayList<Word>  wordList = new ArrayList<Word>();
        openDatabase();
        Cursor cursor = mDatabase.query(
                LEARN_TABLE,
                null,
                "type=?",
                new String[]{"numbers"},
                null,
                null,
                "number");

        Word obj;
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            obj = new Word(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    (cursor.getInt(4)==1), cursor.getString(5));
            wordList.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return wordList;
    }

}
