/*
 * Room DAO for favorited dapps, keyed by link: inserting a link already stored replaces that row,
 * delete matches by link, and the list comes back newest date first.
 */
package com.zennerio.core.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennerio.model.db.DappFavorite;

import java.util.List;

@Dao
public interface DappFavoriteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DappFavorite dappFavorite);

    @Delete
    void delete(DappFavorite dappFavorite);

    @Query("select * from DappFavorite order by date desc")
    List<DappFavorite> getDappFavoriteList();

    @Query("delete from DappFavorite")
    void deleteAll();
}
