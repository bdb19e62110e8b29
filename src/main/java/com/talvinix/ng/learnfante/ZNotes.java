/*
 * Declares an empty class with no fields or methods.
 */
package com.talvinix.ng.learnfante;

public class ZNotes {


}
