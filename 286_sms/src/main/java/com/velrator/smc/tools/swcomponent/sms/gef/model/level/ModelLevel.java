/*
 * Holds the path of level entries from the root down to one element. setLevelInfo copies the
 * parent's full list and appends this element's own entry, so a child's list is its parent's list
 * plus one. getLevelInfo reads the list from 1, getValue joins it into a string, and compareTo
 * orders two paths entry by entry.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model.level;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ModelLevel implements IModelLevel {

    private IModelLevel parentLevel;

    private List< ILevelInfo > levelInfos = new LinkedList<>();;

    @Override
    public int getLevelCount() {
        return levelInfos.size();
    }

    @Override
    public ILevelInfo getLevelInfo( int levelNum ) {
        // Numbers start at 1; 0, negative numbers and numbers past the end give null.
        if ( levelNum > 0 && levelNum <= levelInfos.size() ) {
            return levelInfos.get( levelNum - 1 );
        } else {
            return null;
        }
    }

    @Override
    public void setLevelInfo( IModelLevel parentLevel, ILevelInfo selfLevel ) {
        if ( parentLevel == null || selfLevel == null ) {
            return;
        }

        this.parentLevel = parentLevel;

        // Clearing first stops entries from piling up when a level is set again; the parent's
        // entries are copied at call time.
        this.levelInfos.clear();

        this.levelInfos.addAll( this.parentLevel.getLevelInfos() );

        this.levelInfos.add( selfLevel );
    }

    @Override
    public List< ILevelInfo > getLevelInfos() {
        return Collections.unmodifiableList( levelInfos );
    }

    @Override
    public String getValue() {
        if ( levelInfos.isEmpty() ) {
            return null;
        }

        final String SEPARATOR = "_";

        StringBuilder valueBuilder = new StringBuilder();
        for ( ILevelInfo levelInfo : levelInfos ) {
            valueBuilder.append( levelInfo.getType() );
            valueBuilder.append( levelInfo.getLevelNum() );
            valueBuilder.append( SEPARATOR );
        }

        // Drops the trailing separator, e.g. [NORMAL 1, LOOP_HEADER 2] gives
        // "Normal1_LoopHeader2".
        return valueBuilder.substring( 0, valueBuilder.length() - SEPARATOR.length() );
    }

    @Override
    public int compareTo( IModelLevel o ) {
        for ( int levelNum = 1; levelNum <= this.getLevelCount() && levelNum <= o.getLevelCount(); levelNum++ ) {
            ILevelInfo levelInfo1 = this.getLevelInfo( levelNum );
            ILevelInfo levelInfo2 = o.getLevelInfo( levelNum );
            int result = levelInfo1.compareTo( levelInfo2 );
            if ( result != 0 ) {
                return result;
            }
        }

        // When one path is a prefix of the other, e.g. lengths 2 and 3 with the same first two
        // entries, the two compare as equal.
        return 0;
    }

}
