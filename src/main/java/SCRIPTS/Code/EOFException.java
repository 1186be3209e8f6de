package SCRIPTS.Code;

/*An EOFException is thrown if ParseTest finds the end of the input file
 */
class EOFException extends java.lang.RuntimeException{
    /**
     * Unchecked, so parse methods need no throws clause for it.
     */
    public EOFException(){}
}
