/*
 * Keeps one node's Chord routing state: for each of dim levels, a target identifier (thisID + 2^i)
 * mod 2^dim and the successor found for it, plus the predecessor and a map from chord ids to jxta
 * id strings. The constructor computes the identifiers and fills every successor and the
 * predecessor with -1, meaning not yet known. Callers then record successors with setSuccessor or
 * setSuccessorOf, and keep the map in step through add, remove and updateFingersTo. Both the id
 * array and the map are handed out directly, so changes made through them change this table.
 */
package meteor.lookup.chord;

import java.math.BigInteger;
import java.util.HashMap;

import meteor.lookup.Loader;

import org.apache.log4j.Logger;

/**
 * The class to represent a chord finger table.
 * NB: will store the BigInt ID of the successor,
 * NOT the predecessor.
 */

public class FingerTable {

    /**
     * The number of levels
     */
    int dim;

    /**
     * The level identifiers
     */
    BigInteger[] ids;

    /**
     * Holds a 1 per level once setSuccessorOf has stored that level's successor; setSuccessor and
     * setAllSuccessorsTo leave these flags untouched.
     */
    int[] idSuccSet;

    BigInteger predecessor;

    /**
     *  The successors of the level identifiers
     */
    BigInteger[] successors;

    private Logger logger = null;

    /**
     * Mapping from chord ids to jxta ids
     */
    HashMap map;

    BigInteger thisID;

    /**
     *
     * @param id
     * @param dimension
     */
    public FingerTable(BigInteger id, int dimension) {
        logger = Logger.getLogger("METEOR");
        logger.debug("New Finger Table created");
        thisID = id;
        dim = dimension;
        ids = new BigInteger[dim];
        idSuccSet = new int[dim];
        successors = new BigInteger[dim];
        // The logger must already be assigned here because setPredecessor logs.
        setPredecessor(new BigInteger("-1"));
        // Runs after the arrays are allocated, since it writes into both of them.
        setIdentifiers();
        this.map = new HashMap();
    }

    public String getMap(BigInteger id) {
        // Gives null when no jxta id has been added for this chord id.
        return (String)map.get(id);
    }

    public HashMap getHashmap() {
        return this.map;
    }

    public void setHashmap(HashMap m) {
        this.map = m;
    }


    public String printMap() {
        return this.map.toString();
    }


    /**
     *
     * @param chord
     * @param jxta
     */
    public void add(BigInteger chord, String jxta) {
        // The first mapping for a chord id is kept; a later add with the same id is ignored.
        if (!this.map.containsKey(chord)) {
            logger.debug ("ADDING "+ chord.toString() + " to Mapping Table");
            this.map.put(chord, jxta);
        }

    }


    /**
     *
     * @param chord
     */
    public void remove(BigInteger chord) {
            this.map.remove(chord);
    }

    public BigInteger[] getIdentifiers() {
        return ids;
    }

    /**
     *
     * @param level
     * @return
     */
    public BigInteger getIdentifier(int level) {
        return ids[level];
    }

    public BigInteger getIdentifier() {
        return thisID;
    }


    /**
     * Computes the level identifiers (thisID + 2^i) mod 2^dim
     * and resets all successors.
     */
    public void setIdentifiers() {
        for (int i = 0; i < dim; i++) {
            // With thisID 5 and dim 3, the levels are 6, 7 and (5+4) mod 8 = 1.
            ids[i] = thisID.add(new BigInteger("2").pow(i)).mod(new BigInteger("2").pow(dim));
            successors[i] = new BigInteger("-1");
        }
    }

    /**
     *
     * @param nextNode
     */
    public void setSuccessor(BigInteger nextNode) {
        logger.debug("Successor set to " + nextNode.toString());
        // Level 0 is the immediate successor, and getSuccessor reads it back.
        successors[0] = nextNode;
    }

    public void setSuccessorOf(BigInteger id, int level) {
        logger.debug("SUCCESSOR OF " +ids[level].toString()+" SET TO "+id.toString());
        successors[level] = id;
        idSuccSet[level] = 1;
    }

    /**
     * Drops the mapping for old, then points every level whose successor was old at newID and
     * marks those levels as set. No mapping is added for newID.
     */
    public void updateFingersTo(BigInteger old, BigInteger newID) {
        this.map.remove(old);
        for (int i = 0; i < dim; i++) {
            // Every level must hold a non-null value, which the constructor guarantees by filling
            // them with -1.
            if (successors[i].equals(old)) {
                setSuccessorOf(newID, i);
            }

        }
    }

    /**
     * set all successors to the given id.
     * @param id
     */
    public void setAllSuccessorsTo(BigInteger id) {
        for (int i=0;i<successors.length;i++) {
            successors[i] = id;
        }
    }

    public int getLevelOfIdentifier(BigInteger id) {
        for (int c=0;c<ids.length;c++) {
            if (ids[c].equals(id)) return c;
        }
        // -1 means the id is not one of the level identifiers.
        return -1;
    }

    /**
     *
     * @param level
     * @return
     */
    public BigInteger getSuccessorAt(int level) {
        return successors[level];
    }


    /**
     *
     * @param level
     * @return
     */
    public boolean isSuccOfIdSet(int level) {
        if (idSuccSet[level] == 1) return true;
        return false;
    }

    public BigInteger getPredecessor() {
       return predecessor;
    }

    public BigInteger getSuccessor() {
       return successors[0];
    }

    /**
     *
     * @param prevNode
     */
    public void setPredecessor(BigInteger prevNode) {
        logger.debug ("Predecessor set to "+ prevNode.toString());
        predecessor = prevNode;
    }

    public String  showTable() {
        String printable = "====IDs========Successor\n";
        for (int i=0; i<ids.length; i++) {
            printable = printable.concat(ids[i].toString());
            printable = printable.concat("\t\t\t"+successors[i].toString() + "\n");
        }
        printable = printable.concat("===SUCC====PRED\n");
        printable = printable.concat(successors[0].toString() + "\t\t" + predecessor.toString()+"\n");
        // The text is logged only when Loader.NOGRAPHICS is true, but it is returned either way.
        if(Loader.NOGRAPHICS) logger.debug(printable) ;
        return printable;
    }
}
