package com.zennerio.core.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennerio.model.db.DappHistory;

import java.util.List;

@Dao
public interface DappHistoryDao {

    /** A link opened again replaces its row, so its date moves forward. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DappHistory dappHistory);

    @Delete
    void delete(DappHistory dappHistory);

    @Query("select * from DappHistory order by date desc")
    List<DappHistory> getDappHistoryList();

    /** The same rows as getDappHistoryList, read as a property by some callers. */
    default List<DappHistory> getHistoryList() {
        return getDappHistoryList();
    }

    @Query("delete from DappHistory")
    void deleteAll();
}
