/*
 * Wraps the static LitePal API in a lazily created singleton: callers get the object from
 * getInstance() and then call one of its query, update, delete or save methods. Each method
 * forwards its arguments unchanged to LitePal. Finds return LitePal's result, while updates,
 * deletes and saves return nothing. The only state kept is the instance itself.
 */
package cn.garnetro.library.mvvmbase.database;

import android.content.ContentValues;

import java.util.Collection;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class LitePalManager {

    /**
     * Volatile so that the double-checked creation below hands other threads a fully built object.
     */
    public static volatile LitePalManager instance;

    private LitePalManager() {

    }

    public static LitePalManager getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (LitePalManager.class) {
                if (instance == null) {
                    instance = new LitePalManager();
                }
            }
        }
        return instance;
    }

    public <T extends LitePalSupport> List<T> findAll(Class<T> clazz) {
        return LitePal.findAll(clazz);
    }

    public <T extends LitePalSupport> T findFirst(Class<T> clazz) {
        return LitePal.findFirst(clazz);
    }

    /**
     * Sets the given column values on every row that the conditions match.
     */
    public void updateAll(Class<? extends LitePalSupport> tClass, ContentValues values, String... conditions) {
        LitePal.updateAll(tClass, values, conditions);
    }

    public <T extends LitePalSupport> List<T> findAllWhere(Class<T> clazz, String... conditions) {
        // Conditions go to LitePal.where, whose first element is the where clause with ?
        // placeholders and whose remaining elements fill those placeholders in order.
        return LitePal.where(conditions).find(clazz);
    }

    public <T extends LitePalSupport> T findFirstWhere(Class<T> clazz, String... conditions) {
        return LitePal.where(conditions).findFirst(clazz);
    }

    public <T extends LitePalSupport> T findFirstOrdered(Class<T> clazz, String column) {
        return LitePal.order(column).findFirst(clazz);
    }

    public <T extends LitePalSupport> List<T> findAllOrdered(Class<T> clazz, String column) {
        return LitePal.order(column).find(clazz);
    }

    public void deleteAll(Class<? extends LitePalSupport> clazz) {
        LitePal.deleteAll(clazz);
    }

    public void deleteAllWhere(Class<? extends LitePalSupport> clazz, String... conditions) {
        LitePal.deleteAll(clazz, conditions);
    }

    public void saveAll(Collection<? extends LitePalSupport> collection) {
        LitePal.saveAll(collection);
    }
}
