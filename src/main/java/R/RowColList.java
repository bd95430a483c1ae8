/*
 * Keeps the per-row or per-column attributes of a sheet as a doubly linked list of RowColEntry
 * runs that together cover every index from 0 to lastIndex, each run holding one size, style,
 * outline level, summary flag and hidden flag. Lookups go through getInfo, which walks a shared
 * cursor from where it last stopped. Edits go through setAttributes, which splits the affected
 * runs, rewrites them and merges neighbours with equal attributes; the bulk setters clone a run,
 * change it and hand it back through replaceEntry. recalc renumbers the runs, applies the default
 * size and drops stale summary flags, and callers run it after edits. The outline methods treat
 * runs as collapsible groups whose details lie before their summary index, or after it when
 * reverse is set, and report visibility changes to the host Sheet, while the pixel and twip
 * methods turn an index plus a sub-index offset into a position and back.
 */
package R;

import base.CloneContext;
import base.Copyable;
import base.CopyableBase;
import base.Selection;

import com.jxcell.CellException;

public class RowColList extends CopyableBase
   implements RowColSource, Cloneable
{
   RowColList( final Sheet sheet, final boolean isColumn )
   {
      host = sheet;
      this.isColumn = isColumn;
   }




   /**
    * With a CloneContext the copy is bound to the destination sheet mapped from the source's host;
    * without one it shares the source's host. The entry chain is filled in later by copy.
    */
   protected RowColList( final RowColList base, final CloneContext ctx )
   {
      super( base, ctx );

      isColumn = base.isColumn;

      host = ctx != null
         ? (Sheet) base.host.getDstCopy( ctx )
         : base.host;
   }




   /**
    * Builds the copy through the copy constructor; its runs are supplied by copy.
    */
   public base.Replicable newInstance( final CloneContext ctx )
   {
      return new RowColList( this, ctx );
   }




   public void copy( final Copyable src, final CloneContext ctx )
   {
      final RowColList base = (RowColList) src;

      // Takes the entry chain from Selection.clone with the same context rather than pointing at
      // the source's head.
      head = (RowColEntry) Selection.clone( base.head, ctx );

      lastIndex = base.lastIndex;
      defaultHidden = base.defaultHidden;
      reverse = base.reverse;
      defaultSize = base.defaultSize;
      defaultLevel = base.defaultLevel;
      maxLevel = base.maxLevel;

      super.copy( src, ctx );

      // The cursor is pointed at this list's own head, since getInfo walks from it; recalc then
      // renumbers the runs and reapplies the defaults.
      cursor = head;

      recalc();
   }




   /**
    * Resets the list to one run carrying the given defaults, which recalc numbers from 0. The host
    * must already hold its book, whose default format the run takes.
    */
   void init( final int lastIdx, final int defaultSize, final int defaultlevel, final boolean hidden )
   {
      lastIndex = lastIdx;
      this.defaultSize = defaultSize;
      defaultLevel = (short) defaultlevel;
      defaultHidden = hidden;

      head = new RowColEntry( lastIdx, defaultSize, hidden, host.m_book.getDefaultFormat() );

      recalc();
   }




   /**
    * Moves nEntries indexes from srcIdx to idx within this list, clipping the destination at
    * lastIndex, then resets the vacated part of the source to defaults. With idx 5, srcIdx 2 and
    * nEntries 4, indexes 5..8 get the old 2..5 and 2..4 are reset. With idx 1 and srcIdx 3,
    * indexes 1..4 get the old 3..6 and 5..6 are reset.
    */
   void setRange( final int idx, final int srcIdx, final int nEntries )
   {
      int rcSrcEnd = srcIdx,
         rcSrcStart = srcIdx;

      rcSrcEnd += ( nEntries - 1 );

      int rcDstEnd = idx;
      rcDstEnd += ( nEntries - 1 );

      if ( rcDstEnd > lastIndex )
      {
         rcDstEnd = lastIndex;  //limit to rowMax and colMax
      }

      copyFrom( idx, rcDstEnd - idx + 1, rcSrcStart, rcSrcEnd - rcSrcStart + 1,
         this, false, null );

      // The vacated source part is whatever lies outside the destination: when moving toward lower
      // indexes it starts after rcDstEnd, otherwise it ends before idx. With idx equal to srcIdx
      // it ends at idx - 1 and nothing is reset.
      if ( idx < rcSrcStart )
      {
         rcSrcStart = ( rcSrcStart <= rcDstEnd )
            ? rcDstEnd + 1
            : rcSrcStart;
      }
      else
      {
         rcSrcEnd = ( rcSrcEnd >= idx )
            ? idx - 1
            : rcSrcEnd;
      }

      // Clamps the reset range the same way the destination was clamped, since no run exists past
      // lastIndex.
      if ( rcSrcEnd > lastIndex )
      {
         rcSrcEnd = lastIndex;  //limit to rowMax and colMax
      }

      if ( rcSrcStart <= rcSrcEnd )
      {
         // Only the template's attributes matter here; replaceEntry ignores its index arguments.
         final RowColEntry defaults = new RowColEntry( 0, getDefaultSize(), defaultHidden, host.m_book.getDefaultFormat() );

         replaceEntry( rcSrcStart, rcSrcEnd, defaults );
      }

      recalc();
   }




   /**
    * Cuts it after index rc and links insert right behind it, so insert takes rc + 1 through it's
    * old last. rc must lie inside it and before its last index, or the two runs would overlap or
    * be empty. insert keeps the attributes the caller gave it.
    */
   void splitEntry( final RowColEntry it, final int rc, final RowColEntry insert )
   {
      insert.last = it.last;
      insert.first = ( rc + 1 );
      it.last = rc;

      if ( ( insert.next = it.next ) != null )
      {
         insert.next.prev = insert;
      }

      ( it.next = insert ).prev = it;
   }




   /**
    * Unlinks a run and lets its indexes be absorbed: the previous run stretches its last over
    * them, or, when the run was the head, the next run becomes head and starts at 0. If the runs
    * that become neighbours have equal attributes, the next one is deleted too, merging it into
    * the previous. A cursor on the removed run moves to a surviving neighbour, so getInfo keeps
    * walking from a linked node.
    */
   void delete( final RowColEntry it )
   {
      final RowColEntry next = it.next;
      final RowColEntry prev = it.prev;

      if ( it == cursor )
      {
         cursor = ( prev == null ) ? next : prev;
      }

      if ( next != null )
      {
         next.prev = prev;

         if ( prev == null )
         {
            next.first = 0;
         }
      }

      if ( prev != null )
      {
         prev.last = it.last;
         prev.next = next;

         if ( ( next != null ) && ( prev.compareAttributes( next ) == 0 ) )
         {
            delete( next );
         }
      }
      else
      {
         head = next;
      }
   }




   /**
    * Gives every index in rcStart..rcEnd the given attributes, touching only runs that differ; a
    * negative size leaves size out of the comparison. A run reaching past the range is split so
    * only the covered part changes, e.g. one run 0..9 and the range 3..5 become runs 0..2, 3..5
    * and 6..9.
    */
   void setAttributes( int rcStart, int rcEnd, boolean useDefaultSize, boolean sizeHidden, int size, final StyleRef style, final int level, final boolean summary, final boolean hidden )
   {
      boolean changed = false;

      // A range covering the whole list always switches to the default size, and the given size
      // and hidden state then become the list defaults.
      if ( rcStart == 0 && rcEnd == lastIndex )
      {
         useDefaultSize = true;
      }

      if ( useDefaultSize )
      {
         setDefaultHidden( size, sizeHidden );
      }

      int lastRC;

      for ( ; rcStart <= rcEnd; rcStart = lastRC + 1 )
      {
         RowColEntry it = getInfo( rcStart );

         // lastRC is fixed before any split, so the loop resumes right after the changed part
         // however the runs were rearranged.
         lastRC = it.getLastRC();

         if ( lastRC > rcEnd )
         {
            lastRC = rcEnd;
         }

         if ( it.sizeHidden != sizeHidden ||
            ( size >= 0 && it.size != size ) ||
            it.style != style ||
            it.useDefaultSize != useDefaultSize ||
            it.level != level ||
            it.summary != summary ||
            it.hidden != hidden )
         {
            changed |= ( it.hidden != hidden ) ||
               ( it.hidden != ( size == 0 ) );

            // These locals shadow the head field; they hold clones for the parts of it that lie
            // before and after the range.
            RowColEntry head = null,
               tail = null;

            if ( it.getFirstRC() < rcStart )
            {
               head = (RowColEntry) it.clone();
            }

            if ( it.getLastRC() > lastRC )
            {
               tail = (RowColEntry) it.clone();
            }

            if ( head != null )
            {
               splitEntry( it, rcStart - 1, head );
               // The clone inserted by the first split becomes the run for the range, leaving the
               // original with the indexes before rcStart.
               it = head;
            }

            if ( tail != null )
            {
               splitEntry( it, lastRC, tail );
            }

            it.setSizeFlags( size, useDefaultSize, sizeHidden );

            it.style = style;

            it.level = (byte) level;
            it.summary = summary;
            it.hidden = hidden;

            // merge with a neighbour that has equal attributes
            if ( ( it.prev != null ) && ( it.prev.compareAttributes( it ) == 0 ) )
            {
               // Stepping to the previous run before deleting keeps it as the survivor, which
               // delete stretches over this run's indexes.
               it = it.prev;

               delete( it.next );
            }

            if ( ( it.next != null ) && ( it.next.compareAttributes( it ) == 0 ) )
            {
               delete( it.next );
            }
         }
      }

      // The host is notified once, and only when some changed run's hidden flag differed from the
      // new flag or from whether the new size is zero.
      if ( changed )
      {
         host.rcVisibilityChanged();
      }
   }




   /**
    * Applies only the attributes of entry; its own index range is ignored.
    */
   void replaceEntry( final int rcStart, final int rcEnd, final RowColEntry entry )
   {
      setAttributes( rcStart, rcEnd, entry.useDefaultSize, entry.sizeHidden, entry.size, entry.style, entry.level, entry.summary, entry.hidden );
   }




   /**
    * Copies the attributes of srcLen source indexes onto dstLen destination indexes, repeating the
    * source block when the destination is longer; a single source index is spread over the whole
    * destination. Source indexes past lastIndex give the default size with the destination's
    * existing style, and unhide clears the hidden flag of every written piece.
    */
   void copyFrom( int dstStart, final int dstLen, final int srcStart, final int srcLen,
      RowColList src, final boolean unhide, final CopyContext ctx )
   {
      // When src is this list and the ranges overlap, reads would see pieces already written, so
      // the source is first copied into a separate list.
      if ( src == this &&
         ( ( dstStart <= srcStart && dstStart + dstLen - 1 >= srcStart ) ||
         ( srcStart <= dstStart && srcStart + srcLen - 1 >= dstStart ) ) )
      {
         final RowColList oldList = src;

         src = new RowColList( host, isColumn );

         src.init( lastIndex, defaultSize, defaultLevel, false );

         src.copy( oldList, ctx );
      }

      int dstRemaining = dstLen,
         nextSrcStart = srcStart;

      while ( dstRemaining > 0 )
      {
         int srcRemaining = dstRemaining;
         final int sourceRep = nextSrcStart;

         // Each outer pass writes at most one source block, restarting at srcStart: dstLen 5 and
         // srcLen 2 write 2, 2 and then 1 index. With srcLen 1 the whole destination is written in
         // one pass.
         if ( srcRemaining > srcLen && srcLen > 1 )
         {
            // repeat more than once is possible
            srcRemaining = srcLen;
         }

         dstRemaining -= srcRemaining;

         while ( srcRemaining > 0 )
         {
            // find the equal length of source and destination entries
            int entryLen = srcRemaining;

            RowColEntry it = getInfo( dstStart );

            // A written piece never crosses a destination run boundary nor, when the source
            // advances, a source run boundary, so each piece maps onto one run on each side.
            if ( it.getLastRC() - dstStart + 1 < entryLen )
            {
               entryLen = it.getLastRC() - dstStart + 1;
            }

            // create new entry
            final RowColEntry entry = new RowColEntry( 0, defaultSize, false, it.style );

            if ( nextSrcStart <= lastIndex )
            {
               entry.copy( src.getInfo( nextSrcStart ), ctx );

               if ( entry.getLastRC() - nextSrcStart + 1 < entryLen && srcLen > 1 )
               {
                  entryLen = entry.getLastRC() - nextSrcStart + 1;
               }
            }

            if ( unhide )
            {
               entry.hidden = false;
            }

            replaceEntry( dstStart, dstStart + entryLen - 1, entry );

            dstStart += entryLen;
            if ( srcLen > 1 )
            {
               nextSrcStart += entryLen;
            }
            srcRemaining -= entryLen;
         }

         // Rewinds the source for the next repetition.
         nextSrcStart = sourceRep;
      }

      recalc();
   }




   /**
    * Clones each run overlapping the range, changes only its size flags and replaces that part
    * with it; a whole-list range becomes the new default as in setAttributes.
    */
   void setSizeFlags( int rcStart, int rcEnd, final int size, boolean useDefaultSize, final boolean sizeHidden )
   {
      if ( rcStart == 0 && rcEnd == lastIndex )
      {
         useDefaultSize = true;
      }

      if ( useDefaultSize )
      {
         setDefaultHidden( size, sizeHidden );
      }

      int lastRC;

      for ( ; rcStart <= rcEnd; rcStart = lastRC + 1 )
      {
         final RowColEntry it = getInfo( rcStart );

         lastRC = it.getLastRC();

         if ( lastRC > rcEnd )
         {
            lastRC = rcEnd;
         }

         final RowColEntry copy = (RowColEntry) it.clone();

         copy.setSizeFlags( size, useDefaultSize, sizeHidden );

         replaceEntry( rcStart, lastRC, copy );
      }

      recalc();
   }




   /**
    * Walks the range run by run and clamps each new level to 0..7, e.g. a relative +3 on level 6
    * gives 7 and a relative -2 on level 1 gives 0. Runs whose level would not change are left
    * alone, and recalc runs only when some run changed.
    */
   void adjustOutlineLevel( int rcStart, int rcEnd, final int level, final boolean relative ) // relative: level is added to the current one
      throws CellException
   {
      boolean changed = false;

      int lastRC;

      for ( ; rcStart <= rcEnd; rcStart = lastRC + 1 )
      {
         final RowColEntry it = getInfo( rcStart );

         lastRC = it.getLastRC();

         if ( lastRC > rcEnd )
         {
            lastRC = rcEnd;
         }

         int newLevel = relative ? it.level + level : level;

         if ( newLevel < 0 )
         {
            newLevel = 0;
         }
         else if ( newLevel > 7 )
         {
            newLevel = 7;
         }

         if ( newLevel != it.level )
         {
            final RowColEntry copy = (RowColEntry) it.clone();

            copy.level = (byte) newLevel;

            replaceEntry( rcStart, lastRC, copy );

            changed = true;
         }
      }

      if ( changed )
      {
         recalc();
      }
   }




   /**
    * Sets the hidden flag on each run of the range. Showing a run whose size is 0 also restores
    * the default size and marks it as using the default, so it does not stay invisible at zero
    * size. The host hears of it only when some run was rewritten.
    */
   void setHidden( int rcStart, int rcEnd, final boolean hidden )
      throws CellException
   {
      boolean repeatFound = false;

      int lastRC;

      for ( ; rcStart <= rcEnd; rcStart = lastRC + 1 )
      {
         final RowColEntry it = getInfo( rcStart );

         lastRC = it.getLastRC();

         if ( lastRC > rcEnd )
         {
            lastRC = rcEnd;
         }

         if ( it.hidden != hidden || ( !hidden && it.size == 0 ) )
         {
            repeatFound = true;

            final RowColEntry aHidden = (RowColEntry) it.clone();

            aHidden.hidden = hidden;

            if ( !hidden && aHidden.size == 0 )
            {
               aHidden.size = defaultSize;
               aHidden.sizeHidden = defaultHidden;
               aHidden.useDefaultSize = true;
            }

            replaceEntry( rcStart, lastRC, aHidden );
         }
      }

      recalc();

      if ( repeatFound )
      {
         host.rcVisibilityChanged();
      }
   }




   /**
    * Replaces each run's style in the range with what the mapper returns; every run is rewritten,
    * and setAttributes merges equal neighbours afterwards.
    */
   void remapStyles( int rcStart, int rcEnd, final StyleMapper styles )
   {
      int lastRC;

      for ( ; rcStart <= rcEnd; rcStart = lastRC + 1 )
      {
         final RowColEntry it = getInfo( rcStart );

         lastRC = it.getLastRC();

         if ( lastRC > rcEnd )
         {
            lastRC = rcEnd;
         }

         final RowColEntry copy = (RowColEntry) it.clone();

         copy.style = styles.map( copy.style );

         replaceEntry( rcStart, lastRC, copy );
      }
   }




   /**
    * Same walk as remapStyles, using the mapper's reverse mapping.
    */
   void remapStylesReverse( int rcStart, int rcEnd, final StyleMapper styles )
   {
      int lastRC;

      for ( ; rcStart <= rcEnd; rcStart = lastRC + 1 )
      {
         final RowColEntry it = getInfo( rcStart );

         lastRC = it.getLastRC();

         if ( lastRC > rcEnd )
         {
            lastRC = rcEnd;
         }

         final RowColEntry copy = (RowColEntry) it.clone();

         copy.style = styles.reverseMap( copy.style );

         replaceEntry( rcStart, lastRC, copy );
      }
   }




   /**
    * Rewrites only runs whose style differs by reference from style.
    */
   void setStyle( int rcStart, int rcEnd, final StyleRef style )
   {
      int lastRC;

      for ( ; rcStart <= rcEnd; rcStart = lastRC + 1 )
      {
         final RowColEntry it = getInfo( rcStart );

         lastRC = it.getLastRC();

         if ( lastRC > rcEnd )
         {
            lastRC = rcEnd;
         }

         if ( it.style != style )
         {
            final RowColEntry copy = (RowColEntry) it.clone();

            copy.style = style;

            replaceEntry( rcStart, lastRC, copy );
         }
      }
   }




   /**
    * A hidden default forces defaultSize to 255; a visible default takes size unless size is
    * negative, which keeps the old one. recalc runs only when a default changed, since it pushes
    * the defaults into runs that use them.
    */
   void setDefaultHidden( final int size, final boolean hidden )
   {
      final boolean oldDefaultHidden = defaultHidden;
      final int oldDefaultSize = defaultSize;

      if ( hidden )
      {
         defaultSize = 255;
      }
      else if ( size >= 0 )
      {
         defaultSize = size;
      }

      defaultHidden = hidden;

      if ( oldDefaultHidden != defaultHidden ||
         oldDefaultSize != defaultSize )
      {
         recalc();
      }
   }




   /**
    * Renumbers every run's first from the previous run's last + 1 starting at 0, copies
    * defaultHidden and, when visible, defaultSize into runs using the default size, rebuilds
    * maxLevel and resets the cursor. head must not be null, so after clear() init has to come
    * first.
    */
   void recalc()
   {
      maxLevel = 0;

      cursor = head;

      cursor.first = 0;

      RowColEntry it = head;

      int rcStart = 0;

      boolean summary = false;

      for ( ;; )
      {
         it.first = rcStart;

         if ( it.useDefaultSize )
         {
            it.sizeHidden = defaultHidden;

            if ( !it.sizeHidden )
            {
               it.size = defaultSize;
            }
         }

         rcStart = it.last + 1;

         if ( it.level > maxLevel )
         {
            maxLevel = it.level;
         }

         summary |= it.summary;

         if ( ( it = it.next ) == null )
         {
            break;
         }
      }

      // A second pass keeps a summary flag only where the run's first index still has a hidden run
      // in its outline group, as isHiddenByOutline reports.
      if ( summary )
      {
         // correct row/columns where outline summary == true
         it = head;

         for ( ; it != null; it = it.next )
         {
            if ( !it.summary )
            {
               continue;
            }

            final int scanIndex = it.first;

            if ( isHiddenByOutline( scanIndex ) )
            {
               continue;
            }

            // clears the summary flag
            setAttributes( scanIndex, scanIndex, it.useDefaultSize, it.sizeHidden, it.size, it.style, it.level, false, it.hidden );

            // setAttributes may merge or split runs, so the walk continues from whichever run now
            // holds scanIndex.
            it = getInfo( scanIndex );
         }
      }
   }




   /**
    * Moves the shared cursor backward or forward until its run contains rcSearch and returns that
    * live run, so lookups near the previous one take few steps. rcSearch must lie within
    * 0..lastIndex, since the walk assumes a run covers it; callers that change the returned run
    * change the list, which is why the bulk setters clone it first.
    */
   public final RowColEntry getInfo( final int rcSearch )
   {
      if ( rcSearch < cursor.getFirstRC() )
      {
         do
         {
            cursor = cursor.prev;
         }
         while ( rcSearch < cursor.getFirstRC() );
      }
      else if ( rcSearch > cursor.getLastRC() )
      {
         do
         {
            cursor = cursor.next;
         }
         while ( rcSearch > cursor.getLastRC() );
      }

      return cursor;
   }




   int getSizeAt( final int rcSearch )
   {
      return getInfo( rcSearch ).getSize();
   }




   /**
    * Runs at the given level are shown and, where a deeper group sits beside their edge index, get
    * the summary flag; deeper runs are hidden, and shallower runs are shown and lose any summary
    * flag. The edge index is the run's last with reverse and its first otherwise.
    */
   void setOutlineLevel( final int level )
      throws CellException
   { // set level for all rows/columns
      RowColEntry li = head;

      for ( ; li != null; li = li.next )
      {
         if ( li.level == level )
         {
            li.hidden = false;

            final int scanIndex = ( reverse )
               ? li.last
               : li.first;

            if ( getVisibility( scanIndex ) == 1 )
            {
               setAttributes( scanIndex, scanIndex, li.useDefaultSize, li.sizeHidden, li.size, li.style,
                  li.level, true, li.hidden );
               li = getInfo( scanIndex ); // recalculate the iterator..
            }
         }
         else
         {
            li.hidden = ( li.level > level );

            if ( li.level < level )
            {
               // update visibility for the lowest outline levels
               if ( li.summary )
               {
                  final int iOut = ( reverse )
                     ? li.last
                     : li.first;

                  setAttributes( iOut, iOut, li.useDefaultSize, li.sizeHidden, li.size, li.style,
                     li.level, false, li.hidden );

                  li = getInfo( iOut ); // corrects the RowColList iterator..
               }
            }
         }
      }

      host.rcVisibilityChanged();
   }




   /**
    * The summary index is oldIndex. Walking away from it, the direct children (one level deeper)
    * get hidden = collapse, and deeper entries follow the last child; a child with its summary
    * flag set keeps its own descendants hidden. Returns the last index visited in the group.
    */
   int toggleOutline( int scanIndex, final boolean collapse )
      throws CellException
   {
      RowColEntry li = getInfo( scanIndex );

      final int level = li.getOutlineLevel();
      int groupStart = li.getFirstRC();
      final int oldIndex = scanIndex;

      // Without reverse the details lie before the summary, so the group start is found by walking
      // back over runs deeper than the summary's level; it tells the host where the outline change
      // begins.
      if ( !reverse )
      {
         while ( groupStart > 0 )
         {
            li = getInfo( groupStart - 1 );

            if ( li.level <= level )
            {
               break;
            }

            groupStart = li.getFirstRC();
         }

         scanIndex = oldIndex;
         li = getInfo( scanIndex );
      }

      // beginOutlineChange here and endOutlineChange in finally bracket the change, so the host
      // gets the end call even if a step throws.
      host.beginOutlineChange( !isColumn, isColumn, isColumn ? 0 : groupStart, isColumn ? groupStart : 0 );

      try
      {
         // The summary index records the collapsed state in its own summary flag.
         setAttributes( oldIndex, oldIndex, li.useDefaultSize, li.sizeHidden, li.size, li.style,
            li.level, collapse, li.hidden );

         li = getInfo( scanIndex );

         boolean hiddenFollower = collapse;

         boolean done = false;

         while ( !done )
         {
            // Steps away from the summary, forward with reverse and backward otherwise; leaving
            // 0..lastIndex or reaching a run not deeper than the summary ends the group.
            final int nextIndex = ( ( reverse )
               ? li.getLastRC() + 1
               : li.getFirstRC() - 1 );

            if ( nextIndex < 0 || nextIndex > lastIndex )
            {
               done = true;
            }
            else
            {
               li = getInfo( nextIndex );

               if ( li.level <= level )
               {
                  done = true;
               }
               else if ( li.level == level + 1 )
               {
                  // hidden is written straight into the run, so equal neighbours are not merged
                  // here.
                  li.hidden = collapse;

                  hiddenFollower = collapse | li.summary;
               }
               else
               {
                  li.hidden = hiddenFollower;
               }

               if ( !done )
               {
                  scanIndex = ( ( reverse )
                     ? li.last
                     : li.first );
               }
            }
         }

         host.rcVisibilityChanged();

         return scanIndex;
      }
      finally
      {
         host.endOutlineChange( !isColumn, isColumn, isColumn ? 0 : groupStart, isColumn ? groupStart : 0 );
      }
   }




   /**
    * Only the run edge facing the details can be a summary position: the last index with reverse,
    * the first otherwise. From there it walks toward the details until a run at or above its
    * level, returning true as soon as a deeper run is hidden. E.g. without reverse, runs at levels
    * 1, 1 and 0 with the second hidden: asking about the third run's first index finds the hidden
    * run and returns true.
    */
   boolean isHiddenByOutline( final int rc )
   {
      // returns true, if an row/columns is hidden by the outline
      RowColEntry li = getInfo( rc ); // RowColList iterator for rc
      RowColEntry iter;

      if ( reverse )
      {
         if ( li.last > rc )
         {
            return false; // not a low level row/columns entry
         }

         final byte level = li.level;

         // look forward
         for ( ; ; )
         {
            iter = li.next;

            if ( iter == null )
            {
               return false;
            }

            li = iter;

            if ( li.level <= level )
            {
               break;
            }
            else if ( li.hidden )
            {
               return true; // one collapsed outline is enough
            }
         }
      }
      else
      { // look back
         if ( li.first < rc )
         {
            return false; // not a low level row/columns entry
         }

         final byte level = li.level;

         for ( ; ; )
         {
            iter = li.prev;

            if ( iter == null )
            {
               return false;
            }

            li = iter;

            if ( li.level <= level )
            {
               break;
            }
            else if ( li.hidden )
            {
               return true; // one collapsed outline is enough
            }
         }
      }
      return false;
   }




   /**
    * Switches the side on which details lie and brings every summary flag in line with
    * isHiddenByOutline under the new side. Each run is checked at its first index and, if it spans
    * more, at its last; when nothing needs updating iStart jumps to the run's last, so the loop
    * moves run by run.
    */
   void setReversed( final boolean r )
   {
      reverse = r;

      int iStart = 0;

      // refresh all rows/columns
      for ( ; iStart <= lastIndex; )
      {
         RowColEntry li = getInfo( iStart );
         boolean currentHidden = isHiddenByOutline( iStart );

         // update entries whose summary flag is out of date
         if ( li.summary != currentHidden ||
            ( li.last > iStart &&
            li.summary != ( currentHidden = isHiddenByOutline( iStart = li.last ) ) ) )
         {
            setAttributes( iStart, iStart, li.useDefaultSize, li.sizeHidden, li.size, li.style, li.level,
               currentHidden, li.hidden );

            if ( iStart == lastIndex )
            {
               break;
            }
         }
         iStart += 1;
      }
   }




   /**
    * Returns 2 when the run carries the summary flag, 1 when rcStart is the run's edge toward the
    * details and the adjacent run there is deeper, so it can serve as an expanded summary, and 0
    * otherwise.
    */
   short getVisibility( final int rcStart )
   {
      // defines rows/columns summary state
      RowColEntry li = getInfo( rcStart ); // List iterator for rc

      if ( li.summary )
      {
         return 2; // isCollapsed row/columns marker is set
      }

      if ( reverse
            ? ( li.last > rcStart ||
               li.next == null ||
               li.next.level <= li.level )
         : ( li.first < rcStart ||
            li.prev == null ||
            li.prev.level <= li.level ) )
      {
         return 0; // not a low level row/columns entry
      }

      return 1;
   }




   int getOutlineLevelAt( final int rcSearch )
   {
      return getInfo( rcSearch ).level;
   }




   /**
    * Returns rcSearch - 1 if visible, else the last index of the nearest visible run before it, or
    * -1 when there is none. E.g. with 0..3 visible and 4..6 hidden, previousVisible(6) looks at 5,
    * steps back to run 0..3 and returns 3.
    */
   int previousVisible( final int rcSearch )
   {
      if ( rcSearch == 0 )
      {
         return -1;
      }

      int iFind = rcSearch - 1;

      RowColEntry li = getInfo( iFind ); // get current RowColList iterator

      while ( li.isHidden() )
      {
         if ( ( li = li.prev ) == null )
         {
            return -1;
         }
      }

      return ( iFind >= li.last )
         ? li.last
         : iFind;
   }




   /**
    * Mirror of previousVisible: returns the next visible index after rcSearch, or lastIndex + 1
    * when there is none or rcSearch is already lastIndex.
    */
   int nextVisible( final int rcSearch )
   {
      if ( rcSearch == lastIndex )
      {
         return rcSearch + 1;
      }

      int iFind = rcSearch + 1;

      RowColEntry li = getInfo( iFind ); // get current List iterator

      while ( li.isHidden() )
      {
         if ( ( li = li.next ) == null )
         {
            return lastIndex + 1;
         }
      }

      return ( iFind <= li.first )
         ? li.first
         : iFind;
   }




   /**
    * Returns false at the first run whose format is not locked; a list with no runs counts as all
    * locked.
    */
   boolean allLocked( final SheetProtection protection )
   {
      RowColEntry it = head;

      for ( ; it != null; it = it.next )
      {
         if ( !it.getFormat().m_bLocked )
         {
            return false;
         }
      }

      return true;
   }




   /**
    * Leaves the list with no runs; getInfo and recalc need a head, so init or copy must follow
    * before use.
    */
   @Override
   public void clear()
   {
      cursor = head = null;
   }




   /**
    * Advances the shared cursor for callers that iterate runs; at the tail it returns false and
    * leaves the cursor there.
    */
   boolean moveCursorNext()
   {
      if ( cursor.next != null )
      {
         cursor = cursor.next;
         return true;
      }

      return false;
   }




   int getDefaultSize()
   {
      return defaultSize;
   }




   short getDefaultLevel()
   {
      return defaultLevel;
   }




   void setDefaultLevel( final int level )
   {
      defaultLevel = (short) level;
   }




   RowColEntry getFirstEntry()
   {
      return head;
   }




   void resetCursor()
   {
      cursor = head;
   }


   /**
    * RowColSource Implementation
    */




   private double pixelScale()
   {
      return isColumn
         ? 1024.0
         : 256.0;
   }




   private double pixelsPerInch()
   {
      return ( isColumn )
         ? host.columnPixelsPerInch
         : host.rowPixelsPerInch;
   }




   /**
    * Row sizes are in twips, 1440 per inch; column sizes are too when the book says so, otherwise
    * in 256ths of a character width. E.g. a 300-twip row at 96 pixels per inch gives 300 / 1440 *
    * 96 = 20 pixels; results are truncated.
    */
   private long toPixels( final long twips )
   {
      if ( isColumn )
      {
         if ( host.m_book.columnWidthsInTwips )
         {
            return (long ) ( twips / 1440.0 * host.columnPixelsPerInch );
         }

         return (long ) ( twips / 256.0 * host.charWidthPixels );
      }

      return (long ) ( twips / 1440.0 * host.rowPixelsPerInch );
   }




   /**
    * Adds the full length of every run before rc, then rc's earlier indexes within its run and the
    * offset's share of one index, rounded to nearest. E.g. 20-pixel rows, rc 2 and offset 128 give
    * 40 + 10 = 50; an rc past the list gives the total length.
    */
   public long getLPosPixels( final int rc, final int offset )
   {
      // returns the pixel position of offset within rc
      long pos = 0;
      RowColEntry li = head;

      for ( ; li != null; li = li.next )
      {
         final long size = toPixels( li.getSize() );

         if ( rc > li.last )
         {
            pos += size * ( li.last - li.first + 1 );
         }
         else
         { // rc in li.first ... li.last
            assert rc >= li.first :
               "Why isn't " + rc + " >= " + li.first + " ???";

            pos += +( size * ( rc - li.first ) )
               + ( (long ) ( ( (double) size * offset ) / pixelScale() + 0.5 ) );

            break;
         }
      }

      return pos;
   }




   /**
    * Converts the pixel position at 1440 twips per inch of this axis, rounded to nearest.
    */
   public long getLPosTwips( final int rcStart, final int offset )
   {
      return (long ) ( getLPosPixels( rcStart, offset ) / pixelsPerInch() * 1440.0 + 0.5 );
   }




   /**
    * Inverse of getLPosPixels, writing posIndex and posOffset instead of returning. A position
    * exactly at a run's end maps to the next index with offset 0; one past the whole list leaves
    * both fields unchanged. E.g. 20-pixel rows and pos 50 give index 2 and offset (50 - 40) * 256
    * / 20, that is 128.
    */
   public void calcRCFromLPosPixels( final long pos )
   {
      long sumPx = 0;
      RowColEntry li = head;

      for ( ; li != null; li = li.next )
      {
         final long size = toPixels( li.getSize() );
         final long sumPxNew = sumPx + ( size * ( li.last - li.first + 1 ) );

         if ( sumPxNew == pos )
         {
            posIndex = li.last + 1;
            posOffset = 0;

            return;
         }

         if ( sumPxNew > pos )
         {
            int rcList = (int ) ( ( pos - sumPx ) / size );

            posIndex = li.first + rcList;
            posOffset = (short ) ( ( pos - ( sumPx + ( size * rcList ) ) ) * pixelScale() / size + 0.5 );

            return;
         }

         sumPx = sumPxNew;
      }
   }




   public void calcRCFromLPosTwips( final long twips )
   {
      calcRCFromLPosPixels( (long ) ( twips / 1440.0 * pixelsPerInch() + 0.5 ) );
   }




   /**
    * Rebuilds this list from aBase's defaults and run sizes only; styles, outline levels and
    * hidden flags of aBase are not carried over. Runs using the default size pass this list's new
    * defaultSize.
    */
   void assignFrom( final RowColList aBase )
   {
      clear();

      init( aBase.lastIndex, aBase.defaultSize, aBase.defaultLevel, aBase.defaultHidden );

      RowColEntry li = aBase.head;

      for ( ; li != null; li = li.next )
      {
         setSizeFlags( li.first, li.last, ( ( li.useDefaultSize ) ? defaultSize : li.size ), li.useDefaultSize, li.sizeHidden );
      }
   }




   // Data
   final boolean isColumn;

   /**
    * Highest index covered; the runs span 0..lastIndex.
    */
   int lastIndex;
   boolean defaultHidden;
   /**
    * When set, outline details follow their summary index; otherwise they precede it.
    */
   boolean reverse;
   int defaultSize;
   short defaultLevel;
   /**
    * Deepest outline level in use, rebuilt by recalc.
    */
   byte maxLevel;

   final Sheet host;
   /**
    * cursor is the run getInfo last returned and the start of each walk, so it must point into
    * this list.
    */
   RowColEntry head, cursor;

   /**
    * Results of calcRCFromLPosPixels: the index found and the offset within it in pixelScale
    * units.
    */
   int posIndex;
   int posOffset;
}
