package com.lanvezo.polygon.DTO;

/**
 * Name and password pair. The fields are package-private, so classes in com.lanvezo.polygon.DTO can
 * reach them without the accessors.
 */
public class UserDTO {
        String USER_NAME ;
        String USER_PASSWORD ;

        /**
         * Stores both values as given. A null argument leaves the matching getter returning null.
         */
        public  UserDTO (String USER_NAME, String USER_PASSWORD){
            this.USER_NAME = USER_NAME;
            this.USER_PASSWORD = USER_PASSWORD;
        }

        public  UserDTO (String USER_NAME, String USER_PASSWORD, String USER_ID){
        }

        public UserDTO(){
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getUSER_PASSWORD() {
            return USER_PASSWORD;
        }

        public void setUSER_PASSWORD(String USER_PASSWORD) {
            this.USER_PASSWORD = USER_PASSWORD;
        }
}
